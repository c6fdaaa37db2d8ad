// Stands in for EB tresos Studio: a column of a table, shown from a memento attribute.
package dreisoft.tresos.guidedconfig.api.gui.form;

import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;

public class SWTColumnDescription {

    final String m_name;
    final String m_attribute;
    final int m_width;
    final String m_default;
    String m_toolTip;
    boolean m_editable = true;

    public SWTColumnDescription(String name, String attribute, WidgetFactory.TextFormat format, int width,
            String defaultValue) {
        m_name = name;
        m_attribute = attribute;
        m_width = width;
        m_default = defaultValue;
    }

    public void setToolTip(String toolTip) {
        m_toolTip = toolTip;
    }

    public void setEditable(boolean editable) {
        m_editable = editable;
    }

    public String getName() {
        return m_name;
    }
}
