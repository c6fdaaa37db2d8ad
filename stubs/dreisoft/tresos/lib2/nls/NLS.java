// Stands in for EB tresos Studio: messages of registered resource bundles.
package dreisoft.tresos.lib2.nls;

import dreisoft.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class NLS {

    public static String getLocalizedMessage(String bundle, ClassLoader loader, String key, Object[] params) {
        return format(bundle, loader, key, params, Locale.getDefault());
    }

    public static String getMessage(String bundle, ClassLoader loader, String key, Object[] params) {
        return format(bundle, loader, key, params, Locale.ROOT);
    }

    private static String format(String bundle, ClassLoader loader, String key, Object[] params, Locale locale) {
        final ResourceBundle resources = ResourceBundle.getBundle(ResourceHandler.getBaseName(bundle), locale, loader);
        return MessageFormat.format(resources.getString(key), params);
    }
}
