/*
 * Checks that doIsAvailable returns null, meaning available, only when an enabled ECUConfigContext
 * is registered under its simple class name. Otherwise it is expected to return the SVCAS_1 error
 * status. The generated status factory must build the same status from its code.
 */
package eb.tresos.svcas.internal.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.svcas.internal.generated.operationstatus.SvcAsOperationStatus;

import org.junit.Test;

/**
 * The page is available only with an enabled ECU configuration context.
 */
public class AvailabilityTest {

    private static final String NO_ECU_CONFIG_TEXT
        = "The service needs can only be configured in a project with an enabled ECU configuration.";

    @Test
    public void availableOnlyWithEnabledEcuConfigContext() {
        final SvcNeedsAsBackend backend = new SvcNeedsAsBackend();
        // With no context at all, the page is unavailable.
        assertNoEcuConfig(backend.doIsAvailable());

        backend.getContexts().put(ECUConfigContext.class.getSimpleName(), new ECUConfigContext(false));
        // A context that is present but disabled still makes the page unavailable.
        assertNoEcuConfig(backend.doIsAvailable());

        backend.getContexts().put(ECUConfigContext.class.getSimpleName(), new ECUConfigContext(true));
        assertNull(backend.doIsAvailable());
    }

    @Test
    public void factoryGivesTheRegisteredSeverity() {
        final SvcAsOperationStatus status = new SvcAsOperationStatus.SvcAsOperationStatusFactory()
                .newStatus(SvcAsOperationStatus.CODE_NO_ECU_CONFIG, new Object[0]);
        assertNoEcuConfig(status);
    }

    private static void assertNoEcuConfig(final APIOperationStatus status) {
        assertEquals("SVCAS_1", status.getCode());
        // Severity 4 is an error, so isOk must be false.
        assertEquals(4, status.getSeverity());
        assertFalse(status.isOk());
        // The text comes from the status's resource bundle, looked up by its code.
        assertEquals(NO_ECU_CONFIG_TEXT, status.getMessage());
    }
}
