/*
 * Starts Mixin and registers the mod's mixin configuration from the loading plugin's constructor,
 * which runs while the launcher boots. Every other hook returns nothing, so no transformers,
 * container, setup class or access transformer come from here.
 */
package su.ixneren.model;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Coremod that boots Mixin and adds this mod's mixin config before the game classes load.
 */
public class MetaModelCoreMod implements IFMLLoadingPlugin {

    public MetaModelCoreMod() {
        MixinBootstrap.init();
        Mixins.addConfiguration(Reference.MIXIN_CONFIG);
    }

    @Override
    public String[] getASMTransformerClass() {
        return new String[0];
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
