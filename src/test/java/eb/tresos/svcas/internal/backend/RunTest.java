/*
 * Checks doRun, which is expected to send a SvcRequestsEvent through the push service for each
 * step and to return the messages the handlers added. The handler registered here requests three
 * services at the service step and adds s_serviceMessage. At every step it records the service
 * names the event lists. One test expects disabled services to be dropped from the later steps;
 * the other expects an error message to stop the run after the service step.
 */
package eb.tresos.svcas.internal.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.svcas.internal.IMementoConstants;
import eb.tresos.svcas.internal.generated.operationstatus.SvcAsOperationStatus;
import eb.tresos.svclib.api.event.SvcRequestsEvent;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enabled service requests go through request, execute and result.
 */
public class RunTest {

    /** The services seen at each step sent. */
    private static final Map<SvcRequestsEvent.EventType, List<String>> s_seen
        = new LinkedHashMap<SvcRequestsEvent.EventType, List<String>>();

    /** The message a handler adds at the service step. */
    private static APIOperationStatus s_serviceMessage;

    @BeforeClass
    public static void registerHandler() {
        // Registered once on the shared PushService; every event sent during doRun passes through
        // it.
        PushService.getInstance().addHandler(o -> {
            final SvcRequestsEvent event = (SvcRequestsEvent) o;
            if (event.getEventType() == SvcRequestsEvent.EventType.service) {
                for (String service : Arrays.asList("Enabled", "Disabled", "Unknown")) {
                    event.setVariable("schema://" + service, service);
                }
                // The same status object is added each time, so the tests can compare the run's
                // result against it by identity.
                event.getMessages().add(s_serviceMessage);
            }
            // Records the services listed at each step. s_seen is a LinkedHashMap, so its keys
            // keep the order in which steps were first seen, which the tests compare with the
            // order of EventType.values().
            s_seen.put(event.getEventType(), event.listServiceNames());
        });
    }

    @Before
    public void clear() {
        // s_seen is static, so it is cleared before each test to stop steps from one run showing
        // up in the next.
        s_seen.clear();
    }

    @Test
    public void disabledServicesAreNotRequested() {
        // Severity 2 is below error (4), so the run is expected to continue past the service step.
        s_serviceMessage = new SvcAsOperationStatus(SvcAsOperationStatus.CODE_NO_ECU_CONFIG, 2, new Object[0],
                false, new Date());
        final SvcNeedsAsBackend backend = new SvcNeedsAsBackend();
        final Memento config = backend.getMemento().setMemento(IMementoConstants.SERVICE_CONFIG);
        // Unknown has no memento, while Enabled and Disabled do. Only the one marked disabled is
        // expected to drop out of the request and execute steps.
        config.setMemento("Enabled").setBoolean(IMementoConstants.SERVICE_ENABLED, true);
        config.setMemento("Disabled").setBoolean(IMementoConstants.SERVICE_ENABLED, false);

        assertEquals(Arrays.asList(s_serviceMessage), backend.doRun());
        // Every event type is expected to be sent, in declaration order.
        assertEquals(Arrays.asList(SvcRequestsEvent.EventType.values()), Arrays.asList(s_seen.keySet().toArray()));
        assertEquals(Arrays.asList("Enabled", "Unknown"), s_seen.get(SvcRequestsEvent.EventType.request));
        assertEquals(Arrays.asList("Enabled", "Unknown"), s_seen.get(SvcRequestsEvent.EventType.execute));
    }

    @Test
    public void errorStopsTheRun() {
        // NO_ECU_CONFIG has error severity 4, as AvailabilityTest checks, so the run must stop.
        s_serviceMessage = SvcAsOperationStatus.NO_ECU_CONFIG();
        final List<APIOperationStatus> messages = new SvcNeedsAsBackend().doRun();
        assertEquals(1, messages.size());
        // The returned message must be the very object the handler added.
        assertSame(s_serviceMessage, messages.get(0));
        assertEquals(Arrays.asList(SvcRequestsEvent.EventType.service), Arrays.asList(s_seen.keySet().toArray()));
    }
}
