// Stands in for EB tresos Studio: the rows of a table: the children of its memento.
package dreisoft.tresos.guidedconfig.api.gui.form;

import dreisoft.tresos.guidedconfig.api.memento.Memento;

public class SWTTableController {

    private final SWTTable m_table;
    final Memento m_memento;
    AbstractRowFilter m_filter;

    SWTTableController(SWTTable table, Memento memento) {
        m_table = table;
        m_memento = memento;
    }

    public Memento getRowMemento(int row) {
        return m_memento.getChildren().get(row);
    }

    public void setRowFilter(AbstractRowFilter filter) {
        m_filter = filter;
        m_table.refresh();
    }

    public abstract static class AbstractRowFilter {

        private SWTTableController m_controller;

        public void init(SWTTableController controller) {
            m_controller = controller;
        }

        public SWTTableController getTableController() {
            return m_controller;
        }

        public abstract boolean doFilterRow(int row);
    }
}
