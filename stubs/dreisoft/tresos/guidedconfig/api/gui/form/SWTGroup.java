// Stands in for EB tresos Studio: a group of a page.
package dreisoft.tresos.guidedconfig.api.gui.form;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SWTGroup extends Group {

    public SWTGroup(Composite parent) {
        super(parent, SWT.NONE);
    }

    @Override
    protected void checkSubclass() {
    }
}
