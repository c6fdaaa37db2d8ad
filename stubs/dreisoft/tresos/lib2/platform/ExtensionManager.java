// Stands in for EB tresos Studio: the extensions of the plugin.xml files on the class path, in an Equinox registry.
package dreisoft.tresos.lib2.platform;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;

public class ExtensionManager {

    private static IExtensionRegistry s_registry;

    public static IConfigurationElement[] getConfigurationElementsForPoint(String id) {
        return getRegistry().getConfigurationElementsFor(id);
    }

    public static String getAttribute(IConfigurationElement element, String name) {
        return element.getAttribute(name);
    }

    private static synchronized IExtensionRegistry getRegistry() {
        if (s_registry == null) {
            final Object token = new Object();
            s_registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
            try {
                final Enumeration<URL> urls = ExtensionManager.class.getClassLoader().getResources("plugin.xml");
                while (urls.hasMoreElements()) {
                    final URL url = urls.nextElement();
                    final String name = url.toString();
                    try (InputStream in = url.openStream()) {
                        s_registry.addContribution(in, new RegistryContributor(name, name, null, null), false, name,
                                null, token);
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
        return s_registry;
    }
}
