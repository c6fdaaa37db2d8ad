// Stands in for EB tresos Studio: the AUTOSAR release version of a project.
package dreisoft.tresos.launcher2.api.project;

public class ProjectVersion {

    private final String m_relVersion;
    private final boolean m_mixed;

    public ProjectVersion(String relVersion, boolean mixed) {
        m_relVersion = relVersion;
        m_mixed = mixed;
    }

    public boolean isMixed() {
        return m_mixed;
    }

    @Override
    public boolean equals(Object other) {
        return m_relVersion != null && m_relVersion.equals(other instanceof ProjectVersion
                ? ((ProjectVersion) other).m_relVersion : other);
    }

    @Override
    public int hashCode() {
        return m_relVersion == null ? 0 : m_relVersion.hashCode();
    }
}
