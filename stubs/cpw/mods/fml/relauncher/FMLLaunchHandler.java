// Stand-in for FML's FMLLaunchHandler and coremod loading (Forge is not served). Like FML in development, it loads
// the coremods named in -Dfml.coreMods.load (comma separated) through the LaunchClassLoader before any game class.
package cpw.mods.fml.relauncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.launchwrapper.LaunchClassLoader;

public class FMLLaunchHandler {

    private static Side side;

    public static Side side() {
        return side;
    }

    public static void configureForLaunch(Side launchSide, LaunchClassLoader classLoader) {
        side = launchSide;
        for (String name : System.getProperty("fml.coreMods.load", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            try {
                IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name.trim(), true, classLoader).getDeclaredConstructor().newInstance();
                String[] transformers = plugin.getASMTransformerClass();
                if (transformers != null) {
                    for (String transformer : transformers) classLoader.registerTransformer(transformer);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("runtimeDeobfuscationEnabled", false);
                plugin.injectData(data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load coremod " + name, e);
            }
        }
    }
}
