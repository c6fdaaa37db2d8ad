package eb.tresos.svcas.internal.backend;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.gui.page.AbstractPage;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.svcas.internal.IMementoConstants;
import eb.tresos.svcas.internal.SvcNeedsAsPage;
import eb.tresos.svcas.internal.generated.operationstatus.SvcAsOperationStatus;
import eb.tresos.svclib.api.event.SvcRequestsEvent;
import eb.tresos.svclib.api.pushservice.ManagedEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend for the activation of SID requests in the configuration.
 */
public class SvcNeedsAsBackend extends AbstractBackend {

    /** The configuration page. */
    private SvcNeedsAsPage m_configPage = null;


    /**
     * Show the page to manage SID requests.
     * @see AbstractBackend#doShowPage(AbstractPage)
     */
    @Override
    public void doShowPage(final AbstractPage page) {
        // The service mementos are refreshed before the page is shown, so the table reflects the
        // current requests.
        initializeServiceMementos();
        super.doShowPage(page);
        // The type is checked only after super.doShowPage has run, and m_configPage is set only
        // for this page class.
        if (!(page instanceof SvcNeedsAsPage)) {
            throw new IllegalStateException("unknown page. Expected "
                    + SvcNeedsAsPage.class.getSimpleName() + " but was " + page.getClass().getSimpleName());
        }
        m_configPage = (SvcNeedsAsPage) page;
    }


    /**
     * Also update the PAGE.
     * @see AbstractBackend#doUpdateWidgetEnablement()
     */
    @Override
    public void doUpdateWidgetEnablement() {
        // doShowPage must have run first to set the page.
        if (m_configPage == null) {
            throw new IllegalStateException("ConfigPage null");
        }
        super.doUpdateWidgetEnablement();
        m_configPage.doUpdateWidgetEnablement();
    }


    /**
     * @see AbstractBackend#doIsAvailable()
     */
    @Override
    public APIOperationStatus doIsAvailable() {
        final ECUConfigContext ecuConfigContext
            = (ECUConfigContext) getContexts().get(ECUConfigContext.class.getSimpleName());
        // A null status means the backend is available.
        return ((ecuConfigContext != null) && ecuConfigContext.isEnabled())
                     ? null : SvcAsOperationStatus.NO_ECU_CONFIG();
    }


    /**
     * Fill the memento below /service_config with existing service requests
     * and update the description attribute of the services. 
     */
    private void initializeServiceMementos() {
        final ECUConfigContext ecuConfigContext
            = (ECUConfigContext) getContexts().get(ECUConfigContext.class.getSimpleName());
        //--- collect service requests
        final SvcRequestsEvent event = new SvcRequestsEvent(ecuConfigContext);
        event.setEventType(SvcRequestsEvent.EventType.service, getMemento());
        PushService.getInstance().callSync(event, false);
        final List<String> services = event.listServiceNames();
        //--- fill the memento  
        Memento mSvcConfig = getMemento().getMemento(IMementoConstants.SERVICE_CONFIG);
        if (mSvcConfig == null) {
            mSvcConfig = getMemento().setMemento(IMementoConstants.SERVICE_CONFIG);
        }
        for (String service : services) {
            // the description value has the format <asRelVersion>:<description> 
            final String varName = "desc://" + service;
            final String descValue = (String) event.getVariable(varName);
            // For example, "4.2.1:Crypto" gives asVersion "4.2.1" and description "Crypto"; a
            // value with no colon or an empty version is skipped.
            int iColon = descValue.indexOf(':');
            if (iColon < 1) {
                continue;
            }
            final String asRelVersion = descValue.substring(0, iColon);
            // A colon in the last position gives an empty description.
            final String description = (iColon < descValue.length() ? descValue.substring(iColon + 1) : "");

            Memento svcMemento = mSvcConfig.getMemento(service);
            if (svcMemento == null) {
                svcMemento = mSvcConfig.setMemento(service);
            }
            // enabled is set only when it is absent, so the user's choice survives each refresh,
            // while asVersion and description are overwritten every time.
            if (!svcMemento.isAttribute(IMementoConstants.SERVICE_ENABLED)) {
                svcMemento.setBoolean(IMementoConstants.SERVICE_ENABLED, true);
            }
            svcMemento.setString(IMementoConstants.SERVICE_ASVERSION, asRelVersion);
            svcMemento.setString(IMementoConstants.SERVICE_DESC, description);
        } // for

        //--- remove mementos of services that are no longer requested
        final List<Memento> children = new ArrayList<Memento>(mSvcConfig.getChildren());
        for (Memento child : children) {
            // An entry for a service that is no longer reported is dropped, together with its
            // enabled choice.
            if (services.contains(child.getId())) {
                continue;
            }
            mSvcConfig.unsetMemento(child);
        } // for existing service mementos
    }


    /**
     * Activation of service requests in the configuration.
     * @see AbstractBackend#doRun()
     */
    @Override
    public List<APIOperationStatus> doRun() {

        final ECUConfigContext ecuConfigContext
            = (ECUConfigContext) getContexts().get(ECUConfigContext.class.getSimpleName());

        //--- execute activation requests 
        // collect all requirements 
        final SvcRequestsEvent event = new SvcRequestsEvent(ecuConfigContext);
        event.setEventType(SvcRequestsEvent.EventType.service, getMemento());
        // Managed entries are loaded before the first push so that every phase sees them.
        event.setManagedEntries(ManagedEntries.load(event));
        PushService.getInstance().callSync(event, false);
        // Each phase reuses the same event, and messages collect on it, so the run stops at the
        // first phase that reports a status that is not ok.
        if (hasErrors(event.getMessages())) {
            return new ArrayList<APIOperationStatus>(event.getMessages());
        }
        // remove the disabled service requests from the event
        final Memento mSvcConfig = getMemento().getMemento(IMementoConstants.SERVICE_CONFIG);
        if (mSvcConfig != null) {
            final List<String> services = event.listServiceNames();
            for (String service : services) {
                final Memento memento = mSvcConfig.getMemento(service);
                if (memento == null || !memento.isAttribute(IMementoConstants.SERVICE_ENABLED)
                        || memento.getBoolean(IMementoConstants.SERVICE_ENABLED)) {
                    continue;
                }
                // the schema name is the key of the event and the name of the service 
                event.removeVariable("schema://" + service);
            }
        }

        // get the specific requests
        event.setEventType(SvcRequestsEvent.EventType.request, getMemento());
        // The request phase sees the event without the disabled schemas.
        PushService.getInstance().callSync(event, false);
        if (hasErrors(event.getMessages())) {
                return new ArrayList<APIOperationStatus>(event.getMessages());
        }

        // execute
        event.setEventType(SvcRequestsEvent.EventType.execute, getMemento());
        PushService.getInstance().callSync(event, false);
        if (hasErrors(event.getMessages())) {
                return new ArrayList<APIOperationStatus>(event.getMessages());
        }
        
        // get result
        event.setEventType(SvcRequestsEvent.EventType.result, getMemento());
        // Errors from the result phase are not checked, because all messages are returned anyway.
        PushService.getInstance().callSync(event, false);

        return new ArrayList<APIOperationStatus>(event.getMessages());
    }


    /**
     * @param messages some messages.
     * @return {@code true} when there is at least one error in {@code messages}.
     */
    private boolean hasErrors(final List<APIOperationStatus> messages) {
        for (APIOperationStatus oss : messages) {
            // Any status that is not ok counts as an error.
            if (!oss.isOk()) {
                return true;
            }
        }
        return false;
    }
}
