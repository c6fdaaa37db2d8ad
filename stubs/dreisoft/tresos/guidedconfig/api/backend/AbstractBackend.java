// Stands in for EB tresos Studio: the backend of a guided-configuration page.
package dreisoft.tresos.guidedconfig.api.backend;

import dreisoft.tresos.guidedconfig.api.gui.page.AbstractPage;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBackend {

    private final Map<String, Object> m_contexts = new HashMap<String, Object>();
    private final Memento m_memento = new Memento("");

    public Map<String, Object> getContexts() {
        return m_contexts;
    }

    public Memento getMemento() {
        return m_memento;
    }

    public void doShowPage(AbstractPage page) {
        page.setBackend(this);
    }

    public void doUpdateWidgetEnablement() {
    }

    public abstract APIOperationStatus doIsAvailable();

    public abstract List<APIOperationStatus> doRun();
}
