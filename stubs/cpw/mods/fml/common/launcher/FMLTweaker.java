// Stand-in for FML's client tweaker (Forge is not served): sets the side, loads the coremods, starts the client.
package cpw.mods.fml.common.launcher;

import java.io.File;
import java.util.List;

import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class FMLTweaker implements ITweaker {

    protected Side side() {
        return Side.CLIENT;
    }

    /**
     * The options are ignored here, while FML's tweaker keeps them and returns them from
     * getLaunchArguments.
     */
    @Override
    public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile) {
    }

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
        FMLLaunchHandler.configureForLaunch(side(), classLoader);
    }

    @Override
    public String getLaunchTarget() {
        return "net.minecraft.client.main.Main";
    }

    @Override
    public String[] getLaunchArguments() {
        return new String[0];
    }
}
