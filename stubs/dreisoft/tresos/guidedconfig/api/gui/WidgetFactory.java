// Stands in for EB tresos Studio: makes the SWT widgets of a page over the backend's memento.
package dreisoft.tresos.guidedconfig.api.gui;

import dreisoft.tresos.guidedconfig.api.gui.form.SWTColumnDescription;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTTable;
import dreisoft.tresos.guidedconfig.api.memento.Memento;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class WidgetFactory {

    public enum TextFormat { BOOLEAN, TEXT }

    public enum TableFlags { HIDE_COLUMN_TYPE_ICON, HIDE_INDEX, HIDE_DISABLED_BGCOLOR }

    public enum GroupDecoration { TITLE }

    public enum GroupLayout { VERTICAL }

    private final Memento m_memento;

    public WidgetFactory(Memento memento) {
        m_memento = memento;
    }

    public SWTTable createTable(Composite parent, String id, String mementoPath, String title, int rows,
            SWTColumnDescription[] columns, TableFlags[] flags) {
        new Label(parent, SWT.NONE).setText(title);
        final SWTTable table = new SWTTable(parent, m_memento.setMemento(mementoPath), columns);
        final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = rows * table.getItemHeight();
        table.setLayoutData(data);
        return table;
    }

    public SWTGroup createGroup(Composite parent, String id, GroupDecoration decoration, GroupLayout layout,
            String title) {
        final SWTGroup group = new SWTGroup(parent);
        group.setText(title);
        group.setLayout(new GridLayout(1, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        return group;
    }

    public void createSpacer(Composite parent, int cols, int rows) {
        new Label(parent, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, cols, rows));
    }

    public void layout(Composite parent) {
        parent.layout(true, true);
    }
}
