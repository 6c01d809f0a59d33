/*
 * Fixed identity and wiring strings for the mod: its id, name, version, group, dependency string,
 * mixin config file and the client and server proxy class names.
 */
package su.ixneren.model;

public class Reference {

    private Reference() {
    }

    public static final String MOD_ID = "metamodel";
    public static final String MOD_NAME = "MetaModel";
    public static final String VERSION = "1.0.0";
    public static final String MOD_GROUP = "su.ixneren.model";
    public static final String DEPENDENCIES = "required-after:metalib";
    public static final String MIXIN_CONFIG = "mixins.metamodel.json";

    public static final String SERVER_PROXY_LOCATION = "su.ixneren.model.proxy.ServerProxy";
    public static final String CLIENT_PROXY_LOCATION = "su.ixneren.model.proxy.ClientProxy";

    /**
     * Evaluates to "metamodel:", the mod id followed by a colon.
     */
    public static final String RESOURCE_PREFIX = Reference.MOD_ID + ":";


}
