// Stands in for EB tresos Studio: controls that another plug-in adds to the configuration page.
package eb.tresos.svclib.api.config;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;

public abstract class AbstractConfigPageAddition {

    public abstract void createControls(SWTGroup group, WidgetFactory factory, AbstractBackend backend);

    public abstract void doUpdateWidgetEnablement();
}
