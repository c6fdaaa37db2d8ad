// Stands in for EB tresos Studio: the error log.
package dreisoft.tresos.lib2.errorlog;

import java.util.ArrayList;
import java.util.List;

public class ErrorLog {

    public static final ErrorLog INSTANCE = new ErrorLog();

    private final List<String> m_entries = new ArrayList<String>();

    public void log(String message) {
        m_entries.add(message);
        System.err.println("ErrorLog: " + message);
    }

    public List<String> getEntries() {
        return m_entries;
    }
}
