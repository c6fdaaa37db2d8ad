package eb.tresos.svcas.internal.generated.operationstatus;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.IOperationStatusFactory;
import dreisoft.tresos.lib2.util.ResourceHandler;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

/**
 * Statuses whose codes carry the SVCAS prefix. Loading the class registers its bundle and codes in
 * the static block below.
 */
public class SvcAsOperationStatus extends APIOperationStatus {
    
    /** define Code prefix for OperationStatus messages */
    public static final String CODEPREFIX = "SVCAS";
    
    /** registered code SVCAS_1 for key NO_ECU_CONFIG */
    public static final String CODE_NO_ECU_CONFIG;
    
    /**
     * factory to generate OperationStatus objects of this class
     */
    public static class SvcAsOperationStatusFactory implements IOperationStatusFactory<SvcAsOperationStatus> {
        @Override
        public SvcAsOperationStatus newStatus(String code, Object[] params) {
            // Severity is looked up from the registry by code, not chosen by the caller. Statuses
            // made by the factory are never user statuses.
            return new SvcAsOperationStatus(code, OperationStatusRegistry.getSeverity(SvcAsOperationStatus.class, code), params, false);
        }
        @Override
        public SvcAsOperationStatus newStatus(String code, Object[] params, Date timestamp) {
            return new SvcAsOperationStatus(code, OperationStatusRegistry.getSeverity(SvcAsOperationStatus.class, code), params, false, timestamp);
        }
        public Class<SvcAsOperationStatus> getOperationStatusClass() {
            return SvcAsOperationStatus.class;
        }
    }

    static {
        // CODE_NO_ECU_CONFIG is a blank final, so it is set only by the register call here, and
        // reading it runs this block first.
        ResourceHandler.registerResourceBundle("SvcAsOperationStatus", "eb.tresos.svcas.internal.generated.resources.OperationStatus", SvcAsOperationStatus.class.getClassLoader());
        // the resource bundle is registered before the codes
        CODE_NO_ECU_CONFIG =
            OperationStatusRegistry.register(SvcAsOperationStatus.class, "NO_ECU_CONFIG", CODEPREFIX + "_1", 4);
    }
    
    /**
     * @return name under which the resource bundle of this class is registered
     */
    public String getResourceBundleName() {        
        // Must equal the name used to register the bundle in the static block.
        return "SvcAsOperationStatus";
    }   
    
    /**
     * construct an OperationStatus object of this class.
     * @param code the registered code of the status
     * @param severity severity of status as specified in subclasses of APIOperationStatus
     * @param parameters parameters for well formatted text
     * @param userStatus true if status was generated during user operation status
     */
    protected SvcAsOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        super(code, severity, parameters, userStatus);
    }

    /**
     * construct an OperationStatus object for this class with given timestamp.
     * @param code the registered code of the status
     * @param severity severity of status as specified in subclasses of APIOperationStatus
     * @param parameters parameters for well formatted text
     * @param userStatus true if status was generated during user operation status
     * @param timestamp time of the status
     */
    public SvcAsOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        super(code, severity, parameters, userStatus, timestamp);
    }
    
    /**
     * get OperationStatus object for key NO_ECU_CONFIG
     */  
    public static final SvcAsOperationStatus NO_ECU_CONFIG() {
        // Severity 4 is repeated here and must stay equal to the value registered for
        // NO_ECU_CONFIG. The message takes no arguments.
        return new SvcAsOperationStatus(CODE_NO_ECU_CONFIG, 4, new Object[] {}, false);
    }
}
