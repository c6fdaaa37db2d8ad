package eb.tresos.svcas.internal.generated.nls;

import dreisoft.tresos.lib2.nls.NLS;
import dreisoft.tresos.lib2.util.ResourceHandler;

/**
 * auto-generated class for bundle NLS files,
 * please do not manually change this file.
 */
public class SvcAsNLS extends NLS {
    
    /** name under which the resource bundle is registered */
    private static final String RESOURCE_BUNDLE = "SvcAsNLS";
    
    /** NLS key TITLE_CONFIG_PAGE: title of the configuration page */
    public static final String ID_TITLE_CONFIG_PAGE =
      "TITLE_CONFIG_PAGE";
    
    /** NLS key DESC_CONFIG_PAGE: description of the configuration page */
    public static final String ID_DESC_CONFIG_PAGE =
      "DESC_CONFIG_PAGE";
    
    /** NLS key TITLE_GROUP_RELVERSION: title of the group for an AUTOSAR release version */
    public static final String ID_TITLE_GROUP_RELVERSION =
      "TITLE_GROUP_RELVERSION";
    
    /** NLS key SVCCONFIG_TITLE_SERVICESTABLE: title of the table with services */
    public static final String ID_SVCCONFIG_TITLE_SERVICESTABLE =
      "SVCCONFIG_TITLE_SERVICESTABLE";
    
    /** NLS key SVCCONFIG_COLTITLE_ENABLE: title of the column 'Enable' */
    public static final String ID_SVCCONFIG_COLTITLE_ENABLE =
      "SVCCONFIG_COLTITLE_ENABLE";
    
    /** NLS key SVCCONFIG_COLTOOLTIP_ENABLE: tooltip of the column 'Enable' */
    public static final String ID_SVCCONFIG_COLTOOLTIP_ENABLE =
      "SVCCONFIG_COLTOOLTIP_ENABLE";
    
    /** NLS key SVCCONFIG_COLTITLE_NAME: title of the column 'Name' */
    public static final String ID_SVCCONFIG_COLTITLE_NAME =
      "SVCCONFIG_COLTITLE_NAME";
    
    /** NLS key SVCCONFIG_COLTITLE_ASRELVERSION: title of the column for the AUTOSAR release version */
    public static final String ID_SVCCONFIG_COLTITLE_ASRELVERSION =
      "SVCCONFIG_COLTITLE_ASRELVERSION";
        
    /**
     * @return localized message for key TITLE_CONFIG_PAGE
     */
    public static final String TITLE_CONFIG_PAGE() {
        // The key must match ID_TITLE_CONFIG_PAGE and a key in the bundle registered below.
        // Calling this static method first runs the static block, so the bundle is registered
        // before any lookup. The message takes no arguments, hence the empty array.
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "TITLE_CONFIG_PAGE", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key TITLE_CONFIG_PAGE
     */
    public static final String NONLS_TITLE_CONFIG_PAGE() {
        // Same key and bundle as TITLE_CONFIG_PAGE(), but read through getMessage instead of
        // getLocalizedMessage.
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "TITLE_CONFIG_PAGE", new Object[0]);
    }
    
    /**
     * @return localized message for key DESC_CONFIG_PAGE
     */
    public static final String DESC_CONFIG_PAGE() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "DESC_CONFIG_PAGE", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key DESC_CONFIG_PAGE
     */
    public static final String NONLS_DESC_CONFIG_PAGE() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "DESC_CONFIG_PAGE", new Object[0]);
    }
    
    /**
     * @param relVersion release version inserted into the message
     * @return localized message for key TITLE_GROUP_RELVERSION
     */
    public static final String TITLE_GROUP_RELVERSION(String relVersion) {
        // relVersion is passed as the only message argument, at index 0.
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "TITLE_GROUP_RELVERSION", new Object[] {relVersion});
    }
            
    /**
     * @param relVersion release version inserted into the message
     * @return unlocalized message for key TITLE_GROUP_RELVERSION
     */
    public static final String NONLS_TITLE_GROUP_RELVERSION(String relVersion) {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "TITLE_GROUP_RELVERSION", new Object[] {relVersion});
    }
    
    /**
     * @return localized message for key SVCCONFIG_TITLE_SERVICESTABLE
     */
    public static final String SVCCONFIG_TITLE_SERVICESTABLE() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_TITLE_SERVICESTABLE", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key SVCCONFIG_TITLE_SERVICESTABLE
     */
    public static final String NONLS_SVCCONFIG_TITLE_SERVICESTABLE() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_TITLE_SERVICESTABLE", new Object[0]);
    }
    
    /**
     * @return localized message for key SVCCONFIG_COLTITLE_ENABLE
     */
    public static final String SVCCONFIG_COLTITLE_ENABLE() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_ENABLE", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key SVCCONFIG_COLTITLE_ENABLE
     */
    public static final String NONLS_SVCCONFIG_COLTITLE_ENABLE() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_ENABLE", new Object[0]);
    }
    
    /**
     * @return localized message for key SVCCONFIG_COLTOOLTIP_ENABLE
     */
    public static final String SVCCONFIG_COLTOOLTIP_ENABLE() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTOOLTIP_ENABLE", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key SVCCONFIG_COLTOOLTIP_ENABLE
     */
    public static final String NONLS_SVCCONFIG_COLTOOLTIP_ENABLE() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTOOLTIP_ENABLE", new Object[0]);
    }
    
    /**
     * @return localized message for key SVCCONFIG_COLTITLE_NAME
     */
    public static final String SVCCONFIG_COLTITLE_NAME() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_NAME", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key SVCCONFIG_COLTITLE_NAME
     */
    public static final String NONLS_SVCCONFIG_COLTITLE_NAME() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_NAME", new Object[0]);
    }
    
    /**
     * @return localized message for key SVCCONFIG_COLTITLE_ASRELVERSION
     */
    public static final String SVCCONFIG_COLTITLE_ASRELVERSION() {
        return getLocalizedMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_ASRELVERSION", new Object[0]);
    }
            
    /**
     * @return unlocalized message for key SVCCONFIG_COLTITLE_ASRELVERSION
     */
    public static final String NONLS_SVCCONFIG_COLTITLE_ASRELVERSION() {
        return getMessage(RESOURCE_BUNDLE, SvcAsNLS.class.getClassLoader(), "SVCCONFIG_COLTITLE_ASRELVERSION", new Object[0]);
    }
    
    
    /**
     * @param param object to convert
     * @return string form of the given object
     */
    public static final String DUMMY(Object param) {
        // A call with a single argument binds to this overload rather than the varargs one. A null
        // param throws NullPointerException.
        return param.toString();
    }
    
    /**
     * @param params objects to convert
     * @return string forms of the given objects, separated by ", "
     */
    public static final String DUMMY(Object ... params) {
        // No arguments yield an empty string, and ("a", 1, true) yields "a, 1, true". A null
        // element throws NullPointerException, as does a null array at params.length.
        StringBuffer result = new StringBuffer();
        if (params.length > 0) {
            result.append(params[0].toString());
            for (int i=1; i<params.length; i++) {
                result.append(", "); //$NON-NLS-1$
                result.append(params[i].toString());
            }
        }
        return result.toString();
    }
    
    static {
        // Runs once, on the first call of any static method here. Reading an ID_ constant alone
        // does not run it, since those are compile-time constants. It registers the bundle base
        // name under RESOURCE_BUNDLE with this class's loader.
        ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE, "eb.tresos.svcas.internal.generated.resources.SvcAsNLS", SvcAsNLS.class.getClassLoader());
    }
}
