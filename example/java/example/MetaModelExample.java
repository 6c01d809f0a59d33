// The example: does the host's part and no more. It boots the stand-in launcher with the MetaModel coremod, starts
// the stand-in client (window, mods loaded through FML) with a resource-pack folder (default: example/pack), joins
// an integrated server in the same JVM, enables the wheel for the local player as a server-side mod would, and runs
// frames until the window closes. Hold B (with shift: animations), move the mouse, release B.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;

import su.ixneren.model.common.storage.ModelStorage;

public class MetaModelExample {

    /**
     * The coremod's class name; main uses it only as a default, and the dedicated-server test
     * passes it on its own command line.
     */
    public static final String COREMOD = "su.ixneren.model.MetaModelCoreMod";

    public static void main(String[] args) throws Exception {
        // A value already given with -D is kept. This is set before Launch.boot so that the boot
        // can see which coremod to load.
        if (System.getProperty("fml.coreMods.load") == null) System.setProperty("fml.coreMods.load", COREMOD);
        Launch.boot("cpw.mods.fml.common.launcher.FMLTweaker", new ArrayList<>());
        File pack = new File(args.length > 0 ? args[0] : "example/pack");
        // start is looked up again through Launch.classLoader rather than called directly, so that
        // it and the game classes it touches are the copies loaded through that loader with the
        // mixins applied. For the same reason, run is called reflectively on the returned client.
        Object game = Class.forName(MetaModelExample.class.getName(), true, Launch.classLoader).getMethod("start", File.class).invoke(null, pack);
        game.getClass().getMethod("run").invoke(game);
    }

    /**
     * Runs inside the LaunchClassLoader; returns the started client.
     */
    public static Minecraft start(File pack) throws Exception {
        Minecraft mc = new Minecraft(new GameProfile(UUID.randomUUID(), "Player"), 854, 480, Collections.singletonList(pack));
        mc.func_71384_a();
        mc.func_71371_a("World");
        // In this single-player start the integrated server's first player is the local one.
        // markDirty is what sends the enabled flag on to the client.
        ModelStorage.get(mc.func_71401_C().getPlayers().get(0)).setEnable(true).markDirty();
        return mc;
    }
}
