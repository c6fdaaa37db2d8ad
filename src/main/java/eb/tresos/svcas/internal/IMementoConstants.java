package eb.tresos.svcas.internal;

/**
 * Constants for the GUI to work with SIDs and memento ids.
 */
public interface IMementoConstants {

    /** Memento for the service configuration. */
    public static final String SERVICE_CONFIG = "/service_config";

    /** Memento attribute to store whether a service should be included to SIDs. */
    public static final String SERVICE_ENABLED = "enabled";

    /** To store the RelVersion for a service. */
    public static final String SERVICE_ASVERSION = "asVersion";

    /** To store a printable description of the requirement. */
    public static final String SERVICE_DESC = "description";
}
