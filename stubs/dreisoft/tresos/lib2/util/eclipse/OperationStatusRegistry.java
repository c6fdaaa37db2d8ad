// Stands in for EB tresos Studio: the key and severity registered for each status code.
package dreisoft.tresos.lib2.util.eclipse;

import java.util.HashMap;
import java.util.Map;

/**
 * Static maps hold each code's key and severity under the class name plus the code, and register
 * returns the code it was given.
 */
public class OperationStatusRegistry {

    private static final Map<String, String> s_keys = new HashMap<String, String>();
    private static final Map<String, Integer> s_severities = new HashMap<String, Integer>();

    public static String register(Class<?> cls, String key, String code, int severity) {
        s_keys.put(id(cls, code), key);
        s_severities.put(id(cls, code), severity);
        return code;
    }

    public static int getSeverity(Class<?> cls, String code) {
        return s_severities.get(id(cls, code));
    }

    public static String getKey(Class<?> cls, String code) {
        return s_keys.get(id(cls, code));
    }

    private static String id(Class<?> cls, String code) {
        return cls.getName() + '/' + code;
    }
}
