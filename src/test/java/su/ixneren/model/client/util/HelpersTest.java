/*
 * Checks small helpers by their results. Colour conversions are compared as plain numbers, and
 * ScaleManager is checked against the running client's window size. RenderUtils is checked by
 * drawing into an offscreen 64 by 64 framebuffer, saving it to a PNG and reading pixels back. The
 * framebuffer test sets its own projection and needs the shared client started first.
 */
package su.ixneren.model.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import su.ixneren.model.TestHost;

class HelpersTest {

    @Test
    void colourHelpers() {
        assertEquals(0xFF5555, ColorUtils.getIntFromCode('c'));
        assertEquals(Color.RED, ColorUtils.decode("#ff0000"));
        assertNull(ColorUtils.decode("#f00"));
        // The result keeps the first colour's RGB and takes the second colour's alpha, 0x80.
        assertEquals(0x80123456, ColorUtils.transferOpacity(0xFF123456, 0x80ABCDEF));
        // Each channel becomes 0x3F, a quarter of 0xFF rounded down, with full alpha added.
        assertEquals(0xFF3F3F3F, ColorUtils.getShadowColor(0xFFFFFF));
        // Halfway between black and red, the red channel is 127.5; it comes out as 0x7F, so the
        // value is rounded down.
        assertEquals(0x7F0000, ColorUtils.blendColor(0x000000, 0xFF0000, 0.5F));
    }

    @Test
    void scaleFollowsTheWindowAndUnGetUndoesGet() throws Exception {
        Minecraft mc = TestHost.mc();
        ScaleManager.update();
        // scaleValue equals the window height here, and get maps 540 to half the height, so layout
        // sizes are given against a 1920 by 1080 frame.
        assertEquals(mc.field_71440_d, ScaleManager.scaleValue);
        assertEquals(mc.field_71440_d / 2F, ScaleManager.get(540F), 1e-3);
        assertEquals(ScaleManager.screenCenterX, ScaleManager.getCenterX(960F), 1e-3);
        assertEquals(ScaleManager.screenWidth, ScaleManager.getRight(1920F), 1e-3);
        assertEquals(ScaleManager.screenHeight, ScaleManager.getBot(1080F), 1e-3);
        assertEquals(123F, ScaleManager.unGet(ScaleManager.get(123F)), 1e-3);

        int width = mc.field_71443_c;
        mc.field_71443_c = 600;
        try {
            ScaleManager.update();
            // At the 480-pixel height the client starts with, width 600 gives an aspect of 1.25,
            // about 0.53 short of 16/9. scaleValue is then 480 / 1.53, about 314.
            assertEquals(mc.field_71440_d / (1F + (16 / 9F - 600F / mc.field_71440_d)), ScaleManager.scaleValue, 1e-2);
        } finally {
            // Width and scale are restored even if the assertion fails, because the client is
            // shared with other tests.
            mc.field_71443_c = width;
            ScaleManager.update();
        }
    }

    @Test
    void rectsReachTheFramebufferAndTheFramebufferHelpersRun() throws Exception {
        TestHost.mc();
        Framebuffer framebuffer = new Framebuffer(64, 64, false);
        framebuffer.func_147610_a(true);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, 64, 64, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        // The left half is red and the right half is textured green; the pixels read at (10, 10)
        // and (50, 10) sample each half.
        RenderUtils.drawColoredRect(0, 0, 32, 64, Color.RED, 1);
        RenderUtils.drawRect(32, 0, 32, 64, new ResourceLocation("metamodel", "textures/test/green.png"));
        // The face of a square, classic skin is rows 8 to 16: green in skin.png, blue elsewhere.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("metamodel", "textures/test/skin.png"));
        RenderUtils.drawHeadPlayer(16, 32, 16, 32, false, new int[] {64, 64});
        framebuffer.func_147609_e();

        File file = File.createTempFile("framebuffer", ".png");
        file.deleteOnExit();
        RenderUtils.saveFramebuffer(framebuffer, file);
        BufferedImage image = ImageIO.read(file);
        assertEquals(0xFFFF0000, image.getRGB(10, 10));
        assertEquals(0xFF00FF00, image.getRGB(50, 10));
        // Green at (24, 48) shows that the head was drawn from the skin's face rows and not from
        // the blue around them.
        assertEquals(0xFF00FF00, image.getRGB(24, 48));

        GL11.glViewport(0, 0, 64, 64);
        // The framebuffer is drawn back through a matching 64 by 64 viewport, and pixel (10, 10)
        // must then read full red with no green.
        RenderUtils.renderFragment(framebuffer, 0, 0, 64, 64, 0, 0);
        GL11.glDisable(GL11.GL_LIGHTING);
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // glReadPixels counts rows from the bottom, but the red half covers every row, so only the
        // column matters.
        GL11.glReadPixels(10, 10, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        assertEquals(0xFF, pixel.get(0) & 0xFF);
        assertEquals(0, pixel.get(1) & 0xFF);
    }
}
