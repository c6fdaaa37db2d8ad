// Stands in for EB tresos Studio: the context of an ECU configuration.
package dreisoft.tresos.guidedconfig.api.context;

import java.util.HashMap;
import java.util.Map;

public class ECUConfigContext {

    private final boolean m_enabled;
    private final Map<String, Object> m_attributes = new HashMap<String, Object>();

    public ECUConfigContext(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public Object getAttribute(String name) {
        return m_attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        m_attributes.put(name, value);
    }
}
