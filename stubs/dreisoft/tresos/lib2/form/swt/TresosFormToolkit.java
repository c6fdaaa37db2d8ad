// Stands in for EB tresos Studio: gives widgets the look of a form.
package dreisoft.tresos.lib2.form.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class TresosFormToolkit {

    private final Display m_display;

    private TresosFormToolkit(Display display) {
        m_display = display;
    }

    public static TresosFormToolkit get(Display display) {
        return new TresosFormToolkit(display);
    }

    public void adapt(Composite composite) {
        composite.setBackground(m_display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    }
}
