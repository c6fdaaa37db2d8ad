/*
 * Checks that the configPageAdditions contributions are read into a map keyed first by release
 * version and then by module id, that bad contributions are reported to the error log, and that
 * the shown page holds one group per release version with one nested group per module. The tests
 * build and show the page through ShowPageTest.newBackend and ShowPageTest.showPage. The last
 * assertions re-read the registry after the page was shown, so they expect it to return the same
 * Addition objects on each call.
 */
package eb.tresos.svcas.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.launcher2.api.project.ProjectVersion;
import dreisoft.tresos.lib2.errorlog.ErrorLog;

import eb.tresos.svcas.internal.backend.SvcNeedsAsBackend;
import eb.tresos.svclib.api.config.AbstractConfigPageAddition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.Test;

/**
 * Contributions to SvcAs.configPageAdditions are read and shown in groups on the page.
 */
public class ConfigPageAdditionsTest {

    /** A contributed addition that records its group and its enablement updates. */
    public static class Addition extends AbstractConfigPageAddition {

        /**
         * Title of the group passed to createControls; the test expects it to be the module id.
         */
        private String m_group;
        /**
         * How many times the enablement update reached this addition.
         */
        private int m_updates;

        @Override
        public void createControls(final SWTGroup group, final WidgetFactory factory, final AbstractBackend backend) {
            m_group = group.getText();
        }

        @Override
        public void doUpdateWidgetEnablement() {
            m_updates++;
        }
    }

    @Test
    public void registryReadsValidContributions() {
        final Map<String, Map<String, AbstractConfigPageAddition>> additions
            = ConfigPageAdditionsRegistry.getConfigPageAdditions();
        // Two release versions are expected: 4.0.3 and 4.2.1.
        assertEquals(2, additions.size());
        assertEquals(new HashSet<String>(Arrays.asList("Com", "Dem")), additions.get("4.0.3").keySet());
        // Dem is contributed for both versions, so it appears as a separate addition under each
        // one.
        assertEquals(Collections.singleton("Dem"), additions.get("4.2.1").keySet());
        // ErrorLog.INSTANCE is one shared list that nothing here clears, so exactly two entries
        // means each bad contribution was logged once and nothing else was logged.
        final List<String> entries = ErrorLog.INSTANCE.getEntries();
        assertEquals(2, entries.size());
        // The invalid moduleId entry is expected before the entry for the contribution that could
        // not be created.
        assertTrue(entries.get(0).startsWith("Invalid attribute moduleId"));
        assertTrue(entries.get(1).startsWith("Unable to create configPageAddition"));
    }

    @Test
    public void groupsOfTheProjectsVersionAndEnablement() {
        final SvcNeedsAsBackend backend = ShowPageTest.newBackend(new ProjectVersion("4.0.3", false));
        // An update before doShowPage must throw IllegalStateException; the AssertionError is not
        // an IllegalStateException, so it escapes the catch and fails the test if no exception is
        // thrown.
        try {
            backend.doUpdateWidgetEnablement();
            throw new AssertionError("enablement before the page is shown");
        } catch (IllegalStateException expected) {
            // no page yet
        }
        // The project is not mixed, so only the 4.0.3 group is expected, with its module groups in
        // the order Com, Dem.
        assertEquals(Arrays.asList("AUTOSAR 4.0.3 [Com, Dem]"), showGroups(backend));

        backend.doUpdateWidgetEnablement();
        final Map<String, Map<String, AbstractConfigPageAddition>> additions
            = ConfigPageAdditionsRegistry.getConfigPageAdditions();
        final Addition com = (Addition) additions.get("4.0.3").get("Com");
        assertEquals("Com", com.m_group);
        assertEquals(1, com.m_updates);
        assertEquals(1, ((Addition) additions.get("4.0.3").get("Dem")).m_updates);
        // The 4.2.1 Dem addition is not updated, because its version group is not shown for a
        // non-mixed 4.0.3 project.
        assertEquals(0, ((Addition) additions.get("4.2.1").get("Dem")).m_updates);
    }

    @Test
    public void groupsOfAllVersionsWhenMixed() {
        // A mixed project shows a group for every version, with 4.0.3 before 4.2.1.
        assertEquals(Arrays.asList("AUTOSAR 4.0.3 [Com, Dem]", "AUTOSAR 4.2.1 [Dem]"),
                showGroups(ShowPageTest.newBackend(new ProjectVersion("4.0.3", true))));
    }

    /** Shows the page and lists each release version group with its module groups. */
    private static List<String> showGroups(final SvcNeedsAsBackend backend) {
        // Builds one string per version group from its title and the List.toString of its module
        // titles, for example "AUTOSAR 4.0.3" plus " [Com, Dem]". Direct children of the shell
        // that are not groups are skipped.
        final List<String> groups = new ArrayList<String>();
        for (Control control : ShowPageTest.showPage(backend).getChildren()) {
            if (control instanceof SWTGroup) {
                groups.add(((SWTGroup) control).getText() + " " + titles((Composite) control));
            }
        }
        return groups;
    }

    private static List<String> titles(final Composite group) {
        final List<String> titles = new ArrayList<String>();
        for (Control control : group.getChildren()) {
            // Casts every child of a version group, so any child that is not a module group ends
            // the test with a ClassCastException.
            titles.add(((SWTGroup) control).getText());
        }
        return titles;
    }
}
