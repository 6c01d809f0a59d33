// Stand-in for GeckoLib 3's entry point (GeckoLib is not served): on the client, loads the models and animations
// from the resources and starts the animation ticker.
package software.bernie.geckolib3;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.Minecraft;

import software.bernie.geckolib3.animation.AnimationTicker;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class GeckoLib {

    public static void initialize(boolean client) {
        if (!client) return;
        GeckoLibCache.getInstance().reload(Minecraft.func_71410_x().func_110442_L());
        FMLCommonHandler.instance().bus().register(AnimationTicker.INSTANCE);
    }
}
