// Stands in for EB tresos Studio: a status of an operation, its text from the registered resource bundle.
package dreisoft.tresos.lib2.api.log;

import dreisoft.tresos.lib2.nls.NLS;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

public abstract class APIOperationStatus {

    private final String m_code;
    private final int m_severity;
    private final Object[] m_parameters;

    protected APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        this(code, severity, parameters, userStatus, new Date());
    }

    protected APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        m_code = code;
        m_severity = severity;
        m_parameters = parameters;
    }

    public abstract String getResourceBundleName();

    public boolean isOk() {
        return m_severity < 4; // 4 = error
    }

    public String getCode() {
        return m_code;
    }

    public int getSeverity() {
        return m_severity;
    }

    public String getMessage() {
        return NLS.getLocalizedMessage(getResourceBundleName(), getClass().getClassLoader(),
                OperationStatusRegistry.getKey(getClass(), m_code), m_parameters);
    }
}
