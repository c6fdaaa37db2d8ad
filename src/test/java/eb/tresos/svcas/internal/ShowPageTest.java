/*
 * Checks that showing the page turns each service requested through the push service into a child
 * memento of the service configuration, and that the page's table lists services in alphabetical
 * order. For a project that is not mixed, the table holds only the services of the project's
 * release version. The push handler registered once in setUp answers every event with four
 * requests. newBackend and showPage are also used by ConfigPageAdditionsTest to build a backend
 * for a given project version and render its page into a new shell.
 */
package eb.tresos.svcas.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTTable;
import dreisoft.tresos.guidedconfig.api.gui.page.AbstractPage;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.launcher2.api.project.ProjectVersion;

import eb.tresos.svcas.internal.backend.SvcNeedsAsBackend;
import eb.tresos.svclib.api.event.SvcRequestsEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The requested services become mementos, shown in a filtered, sorted table.
 */
public class ShowPageTest {

    @BeforeClass
    public static void setUp() {
        // The handler is added once to the process-wide PushService and runs for every event sent.
        // It casts each event to SvcRequestsEvent without checking its type.
        PushService.getInstance().addHandler(o -> {
            final SvcRequestsEvent event = (SvcRequestsEvent) o;
            // Each description has the form "version:text". The assertions expect it to be split
            // at the colon, so "4.2.1:Com signals" gives version 4.2.1 and description "Com
            // signals".
            request(event, "Off", "4.0.3:Off service");
            request(event, "Dem", "4.0.3:Dem events");
            request(event, "Com", "4.2.1:Com signals");
            // The version before the colon is empty; the expected list of children below leaves
            // this service out.
            request(event, "NoVersion", ":Without a version");
        });
    }

    private static void request(final SvcRequestsEvent event, final String service, final String desc) {
        event.setVariable("schema://" + service, service);
        event.setVariable("desc://" + service, desc);
    }

    @Test
    public void servicesBecomeMementos() {
        final SvcNeedsAsBackend backend = newBackend(new ProjectVersion("4.0.3", false));
        final Memento config = backend.getMemento().setMemento(IMementoConstants.SERVICE_CONFIG);
        // "Stale" has no matching request and is expected to be removed when the page is shown.
        config.setMemento("Stale");
        // Off already exists and is disabled; the assertions expect it to stay first and keep
        // false.
        config.setMemento("Off").setBoolean(IMementoConstants.SERVICE_ENABLED, false);
        final SvcNeedsAsPage page = new SvcNeedsAsPage();
        backend.doShowPage(page);

        final List<String> ids = new ArrayList<String>();
        for (Memento child : config.getChildren()) {
            ids.add(child.getId());
        }
        // The expected order is the existing child first, then the new services in the order they
        // were requested. Stale and NoVersion are absent.
        assertEquals(Arrays.asList("Off", "Dem", "Com"), ids);
        final Memento com = config.getMemento("Com");
        // A newly added service is expected to start enabled.
        assertEquals("true", com.getString(IMementoConstants.SERVICE_ENABLED));
        assertEquals("4.2.1", com.getString(IMementoConstants.SERVICE_ASVERSION));
        assertEquals("Com signals", com.getString(IMementoConstants.SERVICE_DESC));
        assertFalse(config.getMemento("Off").getBoolean(IMementoConstants.SERVICE_ENABLED));
        assertEquals("Service Needs", page.doGetTitle());
        assertEquals("Enable or disable the services that the modules of the ECU configuration request.",
                page.doGetDescription());
    }

    @Test
    public void tableShowsTheProjectsVersionSortedByName() {
        // For 4.0.3 without mixing, Com (4.2.1) is hidden. With mixing, all three rows appear,
        // sorted as "Com signals" < "Dem events" < "Off service".
        assertEquals(Arrays.asList("Dem events", "Off service"), showRows(new ProjectVersion("4.0.3", false)));
        assertEquals(Arrays.asList("Com signals", "Dem events", "Off service"),
                showRows(new ProjectVersion("4.0.3", true)));
    }

    @Test(expected = IllegalStateException.class)
    public void pageOfAnotherTypeIsRefused() {
        // doShowPage must refuse any page that is not a SvcNeedsAsPage with an
        // IllegalStateException.
        newBackend(new ProjectVersion("4.0.3", false)).doShowPage(new AbstractPage() {
            @Override
            public String doGetTitle() {
                return null;
            }

            @Override
            public String doGetDescription() {
                return null;
            }
        });
    }

    static SvcNeedsAsBackend newBackend(final ProjectVersion projectVersion) {
        // The context must be enabled, otherwise AvailabilityTest expects the page to be
        // unavailable.
        final ECUConfigContext context = new ECUConfigContext(true);
        // The project's release version goes in the "relVersion" attribute of the context.
        context.setAttribute("relVersion", projectVersion);
        final SvcNeedsAsBackend backend = new SvcNeedsAsBackend();
        // Registered under the context class's simple name, "ECUConfigContext", the same key
        // AvailabilityTest uses.
        backend.getContexts().put(ECUConfigContext.class.getSimpleName(), context);
        return backend;
    }

    /** Shows the page as the host does, in a new shell. */
    static Shell showPage(final SvcNeedsAsBackend backend) {
        final SvcNeedsAsPage page = new SvcNeedsAsPage();
        // doShowPage runs before createControls, because the page only gets its backend, and with
        // it the memento behind its widget factory, when it is shown. The caller owns the returned
        // shell.
        backend.doShowPage(page);
        final Shell shell = new Shell(Display.getDefault());
        page.createControls(shell);
        return shell;
    }

    private static List<String> showRows(final ProjectVersion projectVersion) {
        final Shell shell = showPage(newBackend(projectVersion));
        final List<String> rows = new ArrayList<String>();
        for (Control control : shell.getChildren()) {
            if (control instanceof SWTTable) {
                for (TableItem item : ((SWTTable) control).getItems()) {
                    // Column 1 is the second column, which holds the description text.
                    rows.add(item.getText(1));
                }
            }
        }
        // Disposing the shell releases the native widgets of this page.
        shell.dispose();
        return rows;
    }
}
