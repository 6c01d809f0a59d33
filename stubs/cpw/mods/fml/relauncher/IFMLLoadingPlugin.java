// Stand-in for FML's IFMLLoadingPlugin (Forge is not served): a coremod, created before the game classes load.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
