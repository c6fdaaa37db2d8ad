/*
 * Adds a checkbox to a configuration page group and enables it only while at least one child of
 * the service-config memento has its enabled flag set. The backend and button kept by
 * createControls are read later by doUpdateWidgetEnablement, so createControls must run first.
 */
package eb.tresos.svcas.example;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.memento.Memento;

import eb.tresos.svcas.internal.IMementoConstants;
import eb.tresos.svclib.api.config.AbstractConfigPageAddition;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

/**
 * An addition to the configuration page: an option enabled while any service is enabled.
 */
public class ExampleAddition extends AbstractConfigPageAddition {

    private Button m_option;
    private AbstractBackend m_backend;

    @Override
    public void createControls(final SWTGroup group, final WidgetFactory factory, final AbstractBackend backend) {
        m_backend = backend;
        m_option = new Button(group, SWT.CHECK);
        m_option.setText("Report the enabled services");
    }

    @Override
    public void doUpdateWidgetEnablement() {
        boolean anyEnabled = false;
        // With no service children, the flag stays false and the checkbox is disabled.
        for (Memento service : m_backend.getMemento().getMemento(IMementoConstants.SERVICE_CONFIG).getChildren()) {
            // The |= keeps scanning past the first true, so the result is the OR of every child's
            // flag.
            anyEnabled |= service.getBoolean(IMementoConstants.SERVICE_ENABLED);
        }
        m_option.setEnabled(anyEnabled);
        System.out.println("Addition '" + m_option.getText() + "' enabled: " + anyEnabled);
    }
}
