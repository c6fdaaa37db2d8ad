// Stands in for EB tresos Studio: a guided-configuration page; the host opens it in a Composite.
package dreisoft.tresos.guidedconfig.api.gui.page;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractPage {

    private AbstractBackend m_backend;

    public void setBackend(AbstractBackend backend) {
        m_backend = backend;
    }

    public AbstractBackend getBackend() {
        return m_backend;
    }

    public WidgetFactory getWidgetFactory() {
        return new WidgetFactory(m_backend.getMemento());
    }

    public void createControls(Composite parent) {
        doCreateControls(parent);
    }

    protected void doCreateControls(Composite parent) {
        parent.setLayout(new GridLayout(1, false));
    }

    public abstract String doGetTitle();

    public abstract String doGetDescription();

    public void doUpdateWidgetEnablement() {
    }
}
