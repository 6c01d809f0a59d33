// Stand-in for Minecraft's client (Minecraft is not served; a plain host that lets the mod run). startGame opens an
// LWJGL window and loads the mods; each frame runs the due ticks (the integrated server's, then the client's), draws
// the world's players through RenderManager, the first-person arm, posts the overlay event, draws the current screen
// and updates the display. Blocks, items, HUD and text glyphs are not drawn. A client made without startGame has no
// window and only takes part in the game (a second player in tests).
package net.minecraft.client;

import java.io.File;
import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Timer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {

    private static Minecraft field_71432_P;

    public final GameProfile profile;
    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p;
    public TextureManager field_71446_o;
    public final Timer field_71428_T = new Timer(20F);
    public int field_71443_c, field_71440_d;
    private final SimpleReloadableResourceManager resourceManager;
    private MinecraftServer integratedServer;

    public Minecraft(GameProfile profile, int width, int height, List<File> resourcePacks) {
        this.profile = profile;
        field_71443_c = width;
        field_71440_d = height;
        resourceManager = new SimpleReloadableResourceManager(resourcePacks);
    }

    /**
     * Set only when func_71384_a runs in this stub, so a client made without it is never returned;
     * Minecraft sets this singleton in its constructor.
     */
    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /**
     * startGame: the window, GL state, textures, font, then the mods.
     */
    public void func_71384_a() throws LWJGLException {
        field_71432_P = this;
        Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
        Display.setTitle("Minecraft 1.7.10");
        Display.create();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        field_71446_o = new TextureManager(resourceManager);
        field_71466_p = new FontRenderer();
        Loader.instance().loadMods(Side.CLIENT);
    }

    /**
     * Starts the integrated server in this JVM and joins it.
     */
    public void func_71371_a(String worldName) {
        // worldName is ignored here and no save is loaded; Minecraft's method also takes a folder
        // name and world settings and loads or creates that save.
        integratedServer = new MinecraftServer();
        integratedServer.login(this);
    }

    public MinecraftServer func_71401_C() {
        return integratedServer;
    }

    /**
     * Runs frames until the window is closed.
     */
    public void run() {
        while (!Display.isCloseRequested()) func_71411_J();
        Display.destroy();
    }

    /**
     * One frame.
     */
    public void func_71411_J() {
        field_71428_T.func_74275_a();
        for (int i = 0; i < field_71428_T.field_74280_b; i++) func_71407_l();
        float partialTicks = field_71428_T.field_74281_c;
        GL11.glViewport(0, 0, field_71443_c, field_71440_d);
        GL11.glClearColor(0.4F, 0.6F, 1F, 1F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (field_71441_e != null) renderWorld(partialTicks);
        setupOverlayRendering();
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, partialTicks));
        }
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * field_71462_r.field_146294_l / field_71443_c;
            int mouseY = field_71462_r.field_146295_m - Mouse.getY() * field_71462_r.field_146295_m / field_71440_d - 1;
            field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        }
        Display.update();
    }

    /**
     * One tick: the integrated server's, then every player of this client's world.
     */
    public void func_71407_l() {
        // Minecraft runs the integrated server on a thread of its own; here its tick runs on the
        // client's thread, just before the client's tick.
        if (integratedServer != null) integratedServer.tick();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) {
            for (Object player : field_71441_e.field_73010_i) ((Entity) player).func_70071_h_();
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private void renderWorld(float partialTicks) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        float near = 0.05F;
        float halfHeight = near * (float) Math.tan(Math.toRadians(35));
        float halfWidth = halfHeight * field_71443_c / field_71440_d;
        GL11.glFrustum(-halfWidth, halfWidth, -halfHeight, halfHeight, near, 256);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(field_71439_g.field_70125_A, 1, 0, 0);
        GL11.glRotatef(field_71439_g.field_70177_z + 180, 0, 1, 0);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        RenderManager.field_78725_b = interpolate(field_71439_g.field_70142_S, field_71439_g.field_70165_t, partialTicks);
        RenderManager.field_78726_c = interpolate(field_71439_g.field_70137_T, field_71439_g.field_70163_u, partialTicks);
        RenderManager.field_78723_d = interpolate(field_71439_g.field_70136_U, field_71439_g.field_70161_v, partialTicks);
        for (Object object : field_71441_e.field_73010_i) {
            EntityPlayer player = (EntityPlayer) object;
            if (player == field_71439_g) continue;
            RenderManager.field_78727_a.func_147940_a(player,
                    interpolate(player.field_70142_S, player.field_70165_t, partialTicks) - RenderManager.field_78725_b,
                    interpolate(player.field_70137_T, player.field_70163_u, partialTicks) - RenderManager.field_78726_c,
                    interpolate(player.field_70136_U, player.field_70161_v, partialTicks) - RenderManager.field_78723_d,
                    player.field_70177_z, partialTicks);
        }
        // First person, with an empty hand (the stand-in has no items): the arm.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glLoadIdentity();
        ((RenderPlayer) RenderManager.field_78727_a.func_78713_a(field_71439_g)).func_82441_a(field_71439_g);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    private static double interpolate(double last, double now, float partialTicks) {
        return last + (now - last) * partialTicks;
    }

    /**
     * GUI space: the window divided by the GUI scale, y down.
     */
    private void setupOverlayRendering() {
        int scale = guiScale();
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, (double) field_71443_c / scale, (double) field_71440_d / scale, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
    }

    private int guiScale() {
        int scale = 1;
        while (field_71443_c / (scale + 1) >= 320 && field_71440_d / (scale + 1) >= 240) scale++;
        return scale;
    }

    /**
     * displayGuiScreen: shows the screen at the GUI scale's size, or closes the current one on null.
     */
    public void func_147108_a(GuiScreen screen) {
        // Minecraft also calls onGuiClosed on the old screen and shows the main menu when null
        // comes with no world; this stub does neither.
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c / guiScale(), field_71440_d / guiScale());
    }

    public boolean func_147113_T() {
        // Unlike Minecraft, this does not also require the integrated server to be closed to LAN.
        return integratedServer != null && field_71462_r != null && field_71462_r.func_73868_f();
    }

    public boolean func_71372_G() {
        return Display.isFullscreen();
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SimpleReloadableResourceManager func_110442_L() {
        return resourceManager;
    }

    /**
     * The server placed this client's player: a world for its dimension (kept when it is the same) and a new
     * local player where the server put it.
     */
    public void joinWorld(EntityPlayer serverPlayer) {
        if (field_71441_e == null || field_71441_e.dimension != serverPlayer.field_71093_bK) {
            field_71441_e = new WorldClient(serverPlayer.field_71093_bK);
        } else {
            field_71441_e.func_72900_e(field_71439_g);
        }
        field_71439_g = new EntityClientPlayerMP(field_71441_e, profile);
        field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u - serverPlayer.field_70129_M + field_71439_g.field_70129_M,
                serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        field_71441_e.func_72838_d(field_71439_g);
    }

    public void leaveWorld() {
        field_71441_e = null;
        field_71439_g = null;
    }
}
