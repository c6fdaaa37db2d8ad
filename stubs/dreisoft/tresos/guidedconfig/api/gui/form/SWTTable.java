// Stands in for EB tresos Studio: a table of the rows its filter shows, in the order of its sort column.
package dreisoft.tresos.guidedconfig.api.gui.form;

import dreisoft.tresos.guidedconfig.api.memento.Memento;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SWTTable extends Table {

    public enum SortFlags { COLUMN_ORDER_ASCENDING }

    private final SWTTableController m_controller;
    private final SWTColumnDescription[] m_columns;
    private SWTColumnDescription m_sortColumn;

    public SWTTable(Composite parent, Memento memento, SWTColumnDescription[] columns) {
        super(parent, SWT.BORDER | SWT.FULL_SELECTION);
        m_controller = new SWTTableController(this, memento);
        m_columns = columns;
        setHeaderVisible(true);
        for (SWTColumnDescription column : columns) {
            final TableColumn tableColumn = new TableColumn(this, SWT.NONE);
            tableColumn.setText(column.m_name);
            tableColumn.setWidth(column.m_width);
            tableColumn.setToolTipText(column.m_toolTip);
        }
        refresh();
    }

    public SWTTableController getController() {
        return m_controller;
    }

    public void setSortColumn(String name, SortFlags flags) {
        for (SWTColumnDescription column : m_columns) {
            if (column.m_name.equals(name)) {
                m_sortColumn = column;
            }
        }
        refresh();
    }

    void refresh() {
        removeAll();
        final List<Memento> rows = new ArrayList<Memento>();
        final int rowCount = m_controller.m_memento.getChildren().size();
        for (int row = 0; row < rowCount; row++) {
            if (m_controller.m_filter == null || m_controller.m_filter.doFilterRow(row)) {
                rows.add(m_controller.getRowMemento(row));
            }
        }
        if (m_sortColumn != null) {
            rows.sort(Comparator.comparing(row -> getText(row, m_sortColumn)));
        }
        for (Memento row : rows) {
            final TableItem item = new TableItem(this, SWT.NONE);
            item.setData(row);
            for (int i = 0; i < m_columns.length; i++) {
                item.setText(i, getText(row, m_columns[i]));
            }
        }
    }

    private static String getText(Memento row, SWTColumnDescription column) {
        return row.isAttribute(column.m_attribute) ? row.getString(column.m_attribute) : column.m_default;
    }

    @Override
    protected void checkSubclass() {
    }
}
