/*
 * Drives the Service Needs page by hand, taking the host's role. A push handler answers
 * service-request events with names and descriptions from an optional properties file, and the
 * backend gets an optional release-version context. The page is shown only when the backend
 * reports availability. The arguments are, in order, the release version (or "mixed", or empty for
 * none), the properties file, and the service ids to switch off. After the page is built, its
 * tables are printed and the listed rows disabled, enablement is updated, the run is performed,
 * and the SWT loop keeps the window open until it is closed.
 */
package eb.tresos.svcas.example;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTTable;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.launcher2.api.project.ProjectVersion;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.svcas.internal.IMementoConstants;
import eb.tresos.svcas.internal.SvcNeedsAsPage;
import eb.tresos.svcas.internal.backend.SvcNeedsAsBackend;
import eb.tresos.svclib.api.event.SvcRequestsEvent;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

/**
 * Does the host's part for the Service Needs page:
 * {@code SvcAsExample [<relVersion>|mixed|"" [<services file> [<disabled service>...]]]}.
 */
public class SvcAsExample {

    public static void main(final String[] args) throws IOException {
        //--- the modules: request the services of the file, report those executed
        final Properties services = new Properties();
        // The services file is read only when a second argument is given; otherwise service events
        // receive no variables.
        if (args.length > 1) {
            try (Reader reader = new FileReader(args[1])) {
                services.load(reader);
            }
        }
        // Registered before the page is shown and run, so any event raised by those later steps
        // reaches this handler.
        PushService.getInstance().addHandler(o -> {
            final SvcRequestsEvent event = (SvcRequestsEvent) o;
            if (event.getEventType() == SvcRequestsEvent.EventType.service) {
                for (String service : services.stringPropertyNames()) {
                    event.setVariable("schema://" + service, service);
                    event.setVariable("desc://" + service, services.getProperty(service));
                }
            } else if (event.getEventType() == SvcRequestsEvent.EventType.execute) {
                System.out.println("Executed service requests: " + event.listServiceNames());
            }
        });

        //--- the project and the guided configuration
        final SvcNeedsAsBackend backend = new SvcNeedsAsBackend();
        final String relVersion = args.length > 0 ? args[0] : "";
        // An absent or empty first argument leaves the backend without an ECU context.
        if (!relVersion.isEmpty()) {
            final ECUConfigContext context = new ECUConfigContext(true);
            // Only the literal "mixed" passes true as the version's second argument.
            context.setAttribute("relVersion", new ProjectVersion(relVersion, "mixed".equals(relVersion)));
            backend.getContexts().put(ECUConfigContext.class.getSimpleName(), context);
        }
        final APIOperationStatus availability = backend.doIsAvailable();
        System.out.println("Available: " + (availability == null ? "yes" : availability.getMessage()));
        // A null status means available; any other status ends the program before a window is
        // created.
        if (availability != null) {
            return;
        }

        //--- show the page
        final Display display = new Display();
        final Shell shell = new Shell(display);
        final SvcNeedsAsPage page = new SvcNeedsAsPage();
        backend.doShowPage(page);
        page.createControls(shell);
        shell.setText(page.doGetTitle());
        System.out.println("Page: " + page.doGetTitle() + " - " + page.doGetDescription());
        // Takes the arguments from the third on; Math.min keeps subList valid with fewer than two
        // arguments, e.g. one argument gives subList(1, 1), an empty list.
        final List<String> disabled = Arrays.asList(args).subList(Math.min(2, args.length), args.length);
        // Rows are disabled here, before doUpdateWidgetEnablement, so the enablement update runs
        // on the changed rows.
        print(shell, "", disabled);
        backend.doUpdateWidgetEnablement();

        //--- run
        for (APIOperationStatus status : backend.doRun()) {
            System.out.println("Message: " + status.getMessage());
        }
        shell.pack();
        shell.open();
        // Dispatches pending events and sleeps when there are none, until the window is closed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }

    /**
     * Prints the rows of the table and the groups; disables the given services as a user would.
     */
    private static void print(final Composite parent, final String indent, final List<String> disabled) {
        for (Control control : parent.getChildren()) {
            if (control instanceof SWTTable) {
                for (TableItem item : ((SWTTable) control).getItems()) {
                    // Each table item carries its row memento as data, and the row id is matched
                    // against the disabled ids.
                    final Memento row = (Memento) item.getData();
                    if (disabled.contains(row.getId())) {
                        // Both the memento and the first column are changed, so the model and the
                        // printed text agree.
                        row.setBoolean(IMementoConstants.SERVICE_ENABLED, false);
                        item.setText(0, Boolean.FALSE.toString());
                    }
                    System.out.println("Row: " + item.getText(0) + " | " + item.getText(1) + " | " + item.getText(2));
                }
            } else if (control instanceof SWTGroup) {
                System.out.println(indent + "Group: " + ((SWTGroup) control).getText());
                // Groups recurse with two more spaces of indent; controls that are neither tables
                // nor groups are skipped.
                print((Composite) control, indent + "  ", disabled);
            }
        }
    }
}
