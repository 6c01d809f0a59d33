/*
 * Every test reaches the client through mc(), which starts it on first use and then runs two
 * frames. textureId, frames, ticks and robot read the static fields directly, so mc() must have
 * been called before them. Extra players join the same integrated server as windowless clients. A
 * server player is found by matching its connection to the client.
 */
package su.ixneren.model;

import java.awt.Robot;
import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;

import example.MetaModelExample;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * The one client of the test JVM, started as the example starts it (example/pack as its resource pack), and a
 * robot that presses keys and moves the mouse through the X server.
 */
public final class TestHost {

    private static Minecraft mc;
    private static Robot robot;

    private TestHost() {
    }

    /**
     * Synchronized, so concurrent first calls start only one client; later calls return that same
     * instance.
     */
    public static synchronized Minecraft mc() throws Exception {
        if (mc == null) {
            mc = MetaModelExample.start(new File("example/pack"));
            robot = new Robot();
            // The robot adds no delay between events; the tests wait with frameUntil instead.
            robot.setAutoDelay(0);
            frames(2);
        }
        return mc;
    }

    public static EntityPlayerMP serverPlayer() throws Exception {
        return serverPlayerOf(mc());
    }

    /**
     * A second client, without a window, joined to the integrated server.
     */
    public static Minecraft join(String name) throws Exception {
        Minecraft client = new Minecraft(new GameProfile(UUID.randomUUID(), name), 854, 480, Collections.emptyList());
        mc().func_71401_C().login(client);
        return client;
    }

    public static EntityPlayerMP serverPlayerOf(Minecraft client) throws Exception {
        for (EntityPlayerMP player : mc().func_71401_C().getPlayers()) {
            // Returns null when no server player has that client as its connection, for example
            // after logout.
            if (player.connection == client) return player;
        }
        return null;
    }

    public static int textureId(ResourceLocation location) {
        return mc.func_110434_K().func_110581_b(location).func_110552_b();
    }

    public static int boundTexture() {
        return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) mc.func_71411_J();
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) mc.func_71407_l();
    }

    /**
     * Runs frames until the condition holds, for five seconds at most.
     */
    public static boolean frameUntil(BooleanSupplier condition) {
        // The condition is tested before the deadline, so it is tested at least once. A slow last
        // frame can run past the five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            frames(1);
        }
        return true;
    }

    public static Robot robot() {
        return robot;
    }

    /**
     * Moves the pointer to window pixel x, y (y down).
     */
    public static void mouseTo(int x, int y) {
        // Display.getX and getY give the window's position on screen; adding them turns window
        // pixels into the screen pixels the robot expects.
        robot.mouseMove(Display.getX() + x, Display.getY() + y);
    }
}
