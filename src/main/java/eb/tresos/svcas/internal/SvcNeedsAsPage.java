/*
 * Builds a page whose main table lists the service entries under the service_config memento, with
 * an enabled checkbox, a read-only description and a read-only AS release version for each. Unless
 * the project version is mixed, both the table rows and the contributed sections are restricted to
 * entries matching the project's release version. Contributions from ConfigPageAdditionsRegistry
 * appear below the table, grouped first by relVersion and then by moduleId, both in sorted order.
 * Each shown addition is kept in m_shownAdditions so that doUpdateWidgetEnablement can pass
 * enablement updates on to it.
 */
package eb.tresos.svcas.internal;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTColumnDescription;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTTable;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTTableController;
import dreisoft.tresos.guidedconfig.api.gui.page.AbstractPage;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.launcher2.api.project.ProjectVersion;
import dreisoft.tresos.lib2.form.swt.TresosFormToolkit;

import eb.tresos.svcas.internal.generated.nls.SvcAsNLS;
import eb.tresos.svclib.api.config.AbstractConfigPageAddition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

/**
 * Configuration page to activate SID service requests.
 */
public class SvcNeedsAsPage extends AbstractPage {

    //--- IDs for sub-memento 
    /** Group Id prefix to identify the relVersion of a configPageAddition. */
    private static final String MEM_ID_PREFIX_RELVERSION = "svcAsRelVersion";

    /** Group Id prefix to identify the moduleId of a configPageAddition. */
    private static final String MEM_ID_PREFIX_MODULEID = "svcAsModuleId";


    /** To manage all shown {@code AbstractConfigPageAddition}s. */
    private List<AbstractConfigPageAddition> m_shownAdditions;

    /**
     * Create the page.
     */
    @Override
    protected void doCreateControls(final Composite parent) {

        // The base page builds its controls first, and the table, groups and spacer are then added
        // to the same parent.
        super.doCreateControls(parent);

        final WidgetFactory factory = getWidgetFactory();
        final TresosFormToolkit tft = TresosFormToolkit.get(parent.getDisplay());
        tft.adapt(parent);

        final ProjectVersion projectVersion = getProjectVersion();
        // With no ECU context or no relVersion attribute, the page stays empty and
        // m_shownAdditions stays null, which doUpdateWidgetEnablement checks for.
        if (projectVersion == null) {
            return;
        }

        // Each column reads and writes the attribute of that name on every child memento under
        // SERVICE_CONFIG, and a new row's enabled value defaults to the string "true".
        final SWTColumnDescription colEnabled = new SWTColumnDescription(
                SvcAsNLS.SVCCONFIG_COLTITLE_ENABLE(),
                IMementoConstants.SERVICE_ENABLED, 
                WidgetFactory.TextFormat.BOOLEAN,
                60, Boolean.TRUE.toString());
        colEnabled.setToolTip(SvcAsNLS.SVCCONFIG_COLTOOLTIP_ENABLE());
        // the name
        final SWTColumnDescription colDesc = new SWTColumnDescription(
                SvcAsNLS.SVCCONFIG_COLTITLE_NAME(),
                IMementoConstants.SERVICE_DESC,
                WidgetFactory.TextFormat.TEXT,
                250, "");
        colDesc.setEditable(false);

        // the AsRelVersion string
        final SWTColumnDescription colAsVersion = new SWTColumnDescription(
                SvcAsNLS.SVCCONFIG_COLTITLE_ASRELVERSION(),
                IMementoConstants.SERVICE_ASVERSION,
                WidgetFactory.TextFormat.TEXT,
                110, "");
        colAsVersion.setEditable(false);
        colAsVersion.setToolTip(colAsVersion.getName());
        
        // main table
        final SWTTable activateTable = factory.createTable(
                parent, "ENABLE_SVC", IMementoConstants.SERVICE_CONFIG,
                SvcAsNLS.SVCCONFIG_TITLE_SERVICESTABLE(), 10,
                new SWTColumnDescription[] { colEnabled, colDesc, colAsVersion },
                new WidgetFactory.TableFlags[] {
                        WidgetFactory.TableFlags.HIDE_COLUMN_TYPE_ICON,
                        WidgetFactory.TableFlags.HIDE_INDEX,
                        WidgetFactory.TableFlags.HIDE_DISABLED_BGCOLOR });

        //--- filter for the project's release version
        if (!projectVersion.isMixed()) {
            // The row's stored asVersion string goes to projectVersion.equals, the same comparison
            // that selects the contributed relVersion groups further down.
            final SWTTableController.AbstractRowFilter filter = new SWTTableController.AbstractRowFilter() {
                @Override
                public boolean doFilterRow(int row) {
                    final SWTTableController controller = getTableController();
                    Memento rowMemento = controller.getRowMemento(row);
                    return (projectVersion.equals(rowMemento.getString(IMementoConstants.SERVICE_ASVERSION)));
                }
            };
            // The filter is initialised with the table's controller before it is installed,
            // because doFilterRow reads the rows through getTableController.
            filter.init(activateTable.getController());
            activateTable.getController().setRowFilter(filter);
        }
        activateTable.setSortColumn(colDesc.getName(), SWTTable.SortFlags.COLUMN_ORDER_ASCENDING);
        
        //--- additions contributed to the configuration page
        m_shownAdditions = new ArrayList<AbstractConfigPageAddition>();
        final Map<String, Map<String, AbstractConfigPageAddition>> configPageAdditions
            = ConfigPageAdditionsRegistry.getConfigPageAdditions();
        // If no extension contributed a section, neither the spacer nor any group is created.
        if (!configPageAdditions.isEmpty()) {
            // create a spacer
            factory.createSpacer(parent, 3, 1);
            // a sorted list of relVersions
            final List<String> relVersions = new ArrayList<String>(configPageAdditions.keySet());
            // The sort is on plain strings, so for example "10.0" comes before "4.0".
            Collections.sort(relVersions);
            for (String relVersion : relVersions) {
                // show for matching relVersion or for all when mixed
                if (!projectVersion.isMixed() && !projectVersion.equals(relVersion)) {
                    continue;
                }
                // Dots are replaced in the memento group id, so relVersion "4.2.1" gives
                // "svcAsRelVersion4_2_1".
                final SWTGroup group = factory.createGroup(
                        parent, MEM_ID_PREFIX_RELVERSION + relVersion.replace('.', '_'),
                        WidgetFactory.GroupDecoration.TITLE, WidgetFactory.GroupLayout.VERTICAL,
                        SvcAsNLS.TITLE_GROUP_RELVERSION(relVersion));

                final Map<String, AbstractConfigPageAddition> innerMap = configPageAdditions.get(relVersion);
                final List<String> moduleIds = new ArrayList<String>(innerMap.keySet());
                Collections.sort(moduleIds);
                
                for (String moduleId : moduleIds) {
                    // The nested group's id is the moduleId with a prefix, and its title is the
                    // plain moduleId.
                    final SWTGroup moduleGroup = factory.createGroup(
                            group, MEM_ID_PREFIX_MODULEID + moduleId,
                            WidgetFactory.GroupDecoration.TITLE, WidgetFactory.GroupLayout.VERTICAL,
                            moduleId);
                    final AbstractConfigPageAddition addition = innerMap.get(moduleId);
                    // Each addition builds its widgets inside its own module group using this
                    // page's backend, and it is recorded here so later enablement updates reach
                    // it.
                    addition.createControls(moduleGroup, factory, getBackend());
                    m_shownAdditions.add(addition);
                } // for all moduleIds
            } // for all relVersions
        } // if

        // Layout runs once, after every table, spacer and group has been added.
        factory.layout(parent);
    }


    /**
     * @see AbstractPage#doGetTitle()
     */
    @Override
    public String doGetTitle() {
        return SvcAsNLS.TITLE_CONFIG_PAGE();
    }


    /**
     * @see AbstractPage#doGetDescription()
     */
    @Override
    public String doGetDescription() {
        return SvcAsNLS.DESC_CONFIG_PAGE();
    }


    /**
     * Called to update the enablement of the page.
     */
    @Override
    public void doUpdateWidgetEnablement() {
        // This is null until doCreateControls has got past the project-version check.
        if (m_shownAdditions == null) {
            return;
        }
        for (AbstractConfigPageAddition addition : m_shownAdditions) {
            addition.doUpdateWidgetEnablement();
        }
    }


    /**
     * @return {@code ProjectVersion} of the target standard or {@code null}.
     */
    private ProjectVersion getProjectVersion() {
        // The context map is keyed by the class's simple name, and a missing ECU context makes the
        // page treat the project version as absent.
        final ECUConfigContext ecuCtxt
            = (ECUConfigContext) getBackend().getContexts().get(ECUConfigContext.class.getSimpleName());
        if (ecuCtxt == null) {
            return null;
        }
        // The relVersion attribute is cast to ProjectVersion, so an attribute holding any other
        // type would throw ClassCastException here.
        return (ProjectVersion) ecuCtxt.getAttribute("relVersion");
    }

}
