// Stands in for EB tresos Studio: a tree of ids with string attributes.
package dreisoft.tresos.guidedconfig.api.memento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Memento {

    private final String m_id;
    private final Map<String, Memento> m_children = new LinkedHashMap<String, Memento>();
    private final Map<String, String> m_attributes = new HashMap<String, String>();

    public Memento(String id) {
        m_id = id;
    }

    public String getId() {
        return m_id;
    }

    public Memento getMemento(String path) {
        return find(path, false);
    }

    public Memento setMemento(String path) {
        return find(path, true);
    }

    private Memento find(String path, boolean create) {
        Memento memento = this;
        for (String id : path.split("/")) {
            if (memento != null && !id.isEmpty()) {
                memento = create ? memento.m_children.computeIfAbsent(id, Memento::new) : memento.m_children.get(id);
            }
        }
        return memento;
    }

    public void unsetMemento(Memento child) {
        m_children.remove(child.getId());
    }

    public List<Memento> getChildren() {
        return new ArrayList<Memento>(m_children.values());
    }

    public boolean isAttribute(String name) {
        return m_attributes.containsKey(name);
    }

    public String getString(String name) {
        return m_attributes.get(name);
    }

    public void setString(String name, String value) {
        m_attributes.put(name, value);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(m_attributes.get(name));
    }

    public void setBoolean(String name, boolean value) {
        m_attributes.put(name, String.valueOf(value));
    }
}
