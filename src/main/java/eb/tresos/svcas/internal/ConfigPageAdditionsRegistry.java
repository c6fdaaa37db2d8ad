package eb.tresos.svcas.internal;

import dreisoft.tresos.lib2.errorlog.ErrorLog;
import dreisoft.tresos.lib2.platform.ExtensionManager;

import eb.tresos.svclib.api.config.AbstractConfigPageAddition;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A registry to store all contributions to the 
 * {@code SvcAs.configPageAdditions} extension point.
 */
public class ConfigPageAdditionsRegistry {

    /** The id of the extension point where additions to the configuration page are contributed. */
    private static final String EXTENSIONPOINT_CONFIG_PAGE_ADDITIONS = "SvcAs.configPageAdditions";

    /**
     * the elements:
     * <ul>
     * <li>moduleId: string (module must be contained in the TM file)</li>
     * <li>section: {@code AbstractConfigPageAddition}</li>
     * </ul>
     */
    private static final String ELEM_SECTION = "section";

    /** to store registrations: {@code Map<relVersion, Map<moduleId, AbstractConfigPageAddition>}. */
    private static Map<String, Map<String, AbstractConfigPageAddition>> registrations = null;

    /**
     * @return a {@code Map<relVersionString, Map<moduleId, AbstractConfigPageAddition>} with all
     *  registrations.
     */
    public static Map<String, Map<String, AbstractConfigPageAddition>> getConfigPageAdditions() {
        // The registry is loaded on the first call; later calls return the same map without
        // reading the extension point again.
        loadRegistrations();
        return registrations;
    }

    /**
     * Load all registered {@link AbstractConfigPageAddition AbstractConfigPageAdditions}
     * from the extension point and store it in the registry.
     */
    private static void loadRegistrations() {
        // The map is filled in a local variable and assigned only at the end, so a partly built
        // map is never returned.
        if (registrations == null) {
            // load all config page additions and relVersions
            final Map<String, Map<String, AbstractConfigPageAddition>> tmp
                = new HashMap<String, Map<String, AbstractConfigPageAddition>>(4);
            final IConfigurationElement[] elements
                = ExtensionManager.getConfigurationElementsForPoint(EXTENSIONPOINT_CONFIG_PAGE_ADDITIONS);
            for (IConfigurationElement element : elements) {
                //--- determine moduleId
                final String moduleId = ExtensionManager.getAttribute(element, "moduleId");
                // An element without a moduleId, or with an empty one, is logged and skipped.
                if (moduleId == null || moduleId.length() < 1) {
                    ErrorLog.INSTANCE.log("Invalid attribute moduleId of extension to "
                            + EXTENSIONPOINT_CONFIG_PAGE_ADDITIONS + " from " + element.getContributor());
                    continue;
                }
                //--- determine relVersion
                final String relVersionString = ExtensionManager.getAttribute(element, "relVersion");

                //--- create object
                final AbstractConfigPageAddition configPageAddition;
                try {
                    // Builds the class named by the "section" attribute; any failure, including a
                    // class of the wrong type, is logged and the element skipped.
                    configPageAddition = (AbstractConfigPageAddition) element.createExecutableExtension(ELEM_SECTION);
                } catch (Exception ex) {
                    ErrorLog.INSTANCE.log("Unable to create configPageAddition from "
                            + element.getContributor() + ": " + ex.getMessage());
                    continue;
                }

                //--- register by relVersion and moduleId
                Map<String, AbstractConfigPageAddition> innerMap = tmp.get(relVersionString);
                // relVersion is not checked, so a contribution without it is grouped under a null
                // key.
                if (innerMap == null) {
                    innerMap = new HashMap<String, AbstractConfigPageAddition>(4);
                    tmp.put(relVersionString, innerMap);
                }
                // A later contribution with the same relVersion and moduleId replaces the earlier
                // one.
                innerMap.put(moduleId, configPageAddition);
            } // for
            registrations = tmp;
        } // if
    }
}
