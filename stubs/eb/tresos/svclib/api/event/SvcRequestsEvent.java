// Stands in for EB tresos Studio: the event that collects, requests and executes the services of an ECU configuration.
package eb.tresos.svclib.api.event;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.svclib.api.pushservice.ManagedEntries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SvcRequestsEvent {

    public enum EventType { service, request, execute, result }

    private static final String SCHEMA = "schema://";

    private final Map<String, Object> m_variables = new LinkedHashMap<String, Object>();
    private final List<APIOperationStatus> m_messages = new ArrayList<APIOperationStatus>();
    private EventType m_eventType;
    private ManagedEntries m_managedEntries;

    public SvcRequestsEvent(ECUConfigContext context) {
    }

    public void setEventType(EventType eventType, Memento memento) {
        m_eventType = eventType;
    }

    public EventType getEventType() {
        return m_eventType;
    }

    public void setManagedEntries(ManagedEntries managedEntries) {
        m_managedEntries = managedEntries;
    }

    public List<APIOperationStatus> getMessages() {
        return m_messages;
    }

    public List<String> listServiceNames() {
        final List<String> names = new ArrayList<String>();
        for (String name : m_variables.keySet()) {
            if (name.startsWith(SCHEMA)) {
                names.add(name.substring(SCHEMA.length()));
            }
        }
        return names;
    }

    public Object getVariable(String name) {
        return m_variables.get(name);
    }

    public void setVariable(String name, Object value) {
        m_variables.put(name, value);
    }

    public void removeVariable(String name) {
        m_variables.remove(name);
    }
}
