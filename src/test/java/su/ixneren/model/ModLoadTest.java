/*
 * Checks that the mod loads on both sides. In the shared test client it expects the client proxy,
 * the player mixin, the storage attached to a freshly built remote player, and a cancelled vanilla
 * render for a player with a model. It also starts a dedicated server in a child JVM and reads its
 * log for the injected server proxy.
 */
package su.ixneren.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.mojang.authlib.GameProfile;

import example.MetaModelExample;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import su.ixneren.model.client.misc.ExtendedAbstractClientPlayer;
import su.ixneren.model.common.storage.ModelStorage;
import su.ixneren.model.proxy.ClientProxy;

class ModLoadTest {

    @Test
    void clientLoadsTheModWithClientProxyListenersAndMixins() throws Exception {
        Minecraft mc = TestHost.mc();
        assertInstanceOf(ClientProxy.class, MetaModel.proxy);
        // The local player being an ExtendedAbstractClientPlayer shows that the mixins reached the
        // game classes.
        assertInstanceOf(ExtendedAbstractClientPlayer.class, mc.field_71439_g);

        EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Other"));
        assertNotNull(other.getExtendedProperties(ModelStorage.MAIN_TAG));
        ModelStorage.get(other).setModelName("sample");
        // post returns true when a listener cancels the event. A player with a model name must
        // have the vanilla pre-render cancelled; the renderer argument is null and the partial
        // tick is 0.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other, null, 0)));
    }

    @Test
    void dedicatedServerInjectsTheServerProxy() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Surefire's test class path is preferred when present, so the child JVM sees the same
        // classes as this one.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process server = new ProcessBuilder(java, "-Dfml.coreMods.load=" + MetaModelExample.COREMOD, "-cp", classPath,
                "net.minecraft.launchwrapper.Launch", "--tweakClass", "cpw.mods.fml.common.launcher.FMLServerTweaker")
                .redirectErrorStream(true).start();
        try (OutputStream console = server.getOutputStream()) {
            // stop is written and the console is closed up front, so the server shuts down as soon
            // as it has started and its output then ends.
            console.write("stop\n".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = server.getInputStream()) {
            byte[] buffer = new byte[8192];
            // Reads until the stream ends, which drains the merged output so the child never
            // blocks on a full pipe before waitFor.
            for (int n; (n = in.read(buffer)) > 0; ) output.write(buffer, 0, n);
        }
        assertTrue(server.waitFor(60, TimeUnit.SECONDS));
        // The log is turned into text only when an assertion fails.
        assertEquals(0, server.exitValue(), output::toString);
        assertTrue(output.toString("UTF-8").contains("Injected " + Reference.SERVER_PROXY_LOCATION), output::toString);
    }
}
