// Stands in for EB tresos Studio: the configuration entries that the service library manages.
package eb.tresos.svclib.api.pushservice;

import eb.tresos.svclib.api.event.SvcRequestsEvent;

public class ManagedEntries {

    public static ManagedEntries load(SvcRequestsEvent event) {
        return new ManagedEntries();
    }
}
