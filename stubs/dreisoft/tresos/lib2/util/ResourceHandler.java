// Stands in for EB tresos Studio: resource bundles registered by name.
package dreisoft.tresos.lib2.util;

import java.util.HashMap;
import java.util.Map;

public class ResourceHandler {

    private static final Map<String, String> s_baseNames = new HashMap<String, String>();

    public static void registerResourceBundle(String name, String baseName, ClassLoader loader) {
        s_baseNames.put(name, baseName);
    }

    public static String getBaseName(String name) {
        return s_baseNames.get(name);
    }
}
