// Stands in for EB tresos Studio: hands events to the registered handlers.
package dreisoft.tresos.guidedconfig.api.pushservice;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PushService {

    private static final PushService INSTANCE = new PushService();

    private final List<Consumer<Object>> m_handlers = new ArrayList<Consumer<Object>>();

    public static PushService getInstance() {
        return INSTANCE;
    }

    public void addHandler(Consumer<Object> handler) {
        m_handlers.add(handler);
    }

    public void callSync(Object event, boolean sync) {
        for (Consumer<Object> handler : m_handlers) {
            handler.accept(event);
        }
    }
}
