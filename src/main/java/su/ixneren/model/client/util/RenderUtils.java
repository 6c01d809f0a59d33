/*
 * Static drawing helpers for a GUI on top of the game's immediate-mode OpenGL pipeline: solid,
 * gradient and textured rectangles, ring segments, points, item and entity previews, framebuffer
 * blits and a PNG dump of a framebuffer. Many helpers build on two primitives, drawColoredRect for
 * flat fills and drawTexturedQuadFit for full-texture quads, and the outline, card, slot and frame
 * helpers are compositions of these called in a fixed painting order. The methods share global GL
 * state rather than objects: they switch blending, texturing, depth test or alpha test and the
 * draw color outright instead of saving and restoring earlier values, so each caller inherits what
 * the last helper left. Textured helpers either bind a ResourceLocation themselves or draw
 * whatever texture is bound, and their glTexParameteri calls change that texture's wrap and filter
 * settings for later draws too.
 */
package su.ixneren.model.client.util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import lombok.Getter;
import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL30;

public class RenderUtils {

    @Getter(lazy = true)
    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Shared by drawGuiItem and drawGuiItemNoDepthTest; the field is public and not final, so a
     * replacement assigned elsewhere is what those methods use.
     */
    public static RenderItem itemRender = new RenderItem();

    public static final float RATIO_W_2_H = (16 / 9.0f);
    /**
     * The reciprocal of RATIO_W_2_H, 9/16 = 0.5625; drawCoverRectFullScreen multiplies a width by
     * it to get the matching 16:9 height.
     */
    public static final float RATIO_H_2_W = (float) Math.pow(RATIO_W_2_H, -1);

    private static float ticks;

    private static long oldNanoTime;

    private static float oldTicks;

    private static Framebuffer FRAME_ITEM_BUFFER;

    /**
     * The caller binds the texture, and size holds its width and height. A square texture, slim
     * or not, uses 1/8 for the face's v range, otherwise 1/4: a cell 8 texels high spans 8/64 of a
     * 64-high texture and 8/32 of a 32-high one. u always runs from 0.125 to 0.25.
     */
    public static void drawHeadPlayer(float x, float y, float width, float height, boolean slim, int[] size) {
        // Square is judged from the two entries of size; a 64x64 texture gives v = 0.125 so the
        // face spans v 0.125 to 0.25, while 64x32 gives v = 0.25 and a span of 0.25 to 0.5.
        boolean square = size[0] == size[1];
        float v = 1.0f / (square ? 8.0f : 4.0f);
        float v2 = 1.0f / (square ? 8.0f : 4.0f);

        GL11.glPushMatrix();

        GL11.glColor4f(1, 1, 1, 1);
        GL11.glTranslatef(x, y, 0);

        // This only sets the comparison; alpha testing is not enabled here, so texels with alpha 0
        // are discarded only if the caller already has the test on.
        GL11.glAlphaFunc(GL11.GL_GREATER, 0);
        {
            // Vertices go top-right, top-left, bottom-left, bottom-right in the translated space,
            // so the polygon covers 0..width by 0..height with u increasing to the right and v
            // increasing downward.
            GL11.glBegin(GL11.GL_POLYGON);
            {
                GL11.glTexCoord2f(0.25f, v);
                GL11.glVertex2f(width, 0);

                GL11.glTexCoord2f(0.125f, v);
                GL11.glVertex2f(0, 0);

                GL11.glTexCoord2f(0.125f, v + v2);
                GL11.glVertex2f(0, height);

                GL11.glTexCoord2f(0.25f, v + v2);
                GL11.glVertex2f(width, height);
            }
            GL11.glEnd();
        }

        GL11.glPopMatrix();
    }

    /**
     * Draws a frame of thickness size inside the w by h box. The top and bottom bars are shortened
     * by size at each end so no pixel is painted twice, which keeps a translucent frame an even
     * shade. For x = 0, w = 50, size = 2 the side bars cover x 0..2 and 48..50 and the top bar
     * 2..48.
     */
    public static void drawEmptyRectangle(
            float x, float y,
            float w, float h,
            Color color, float opacity, float size
    ) {
        // left
        drawColoredRect(x, y, x + size, y + h, color, opacity);
        // right
        drawColoredRect(x + w - size, y, x + w, y + h, color, opacity);
        // top
        drawColoredRect(x + size, y, x + w - size, y + size, color, opacity);
        // bottom
        drawColoredRect(x + size, y + h - size, x + w - size, y + h, color, opacity);
    }

    /**
     * Like the overload above, but each side is optional. A horizontal bar only stops short of a
     * corner when the vertical bar on that side is drawn, so with l false the top bar starts at x
     * and covers that corner itself.
     */
    public static void drawEmptyRectangle(
            float x, float y,
            float w, float h,
            Color color, float opacity, float size,
            boolean t, boolean b, boolean l, boolean r
    ) {
        // left
        if (l) drawColoredRect(x, y, x + size, y + h, color, opacity);
        // right
        if (r) drawColoredRect(x + w - size, y, x + w, y + h, color, opacity);
        // top
        if (t) drawColoredRect(x + (l ? size : 0), y, x + w - (r ? size : 0), y + size, color, opacity);
        // bottom
        if (b) drawColoredRect(x + (l ? size : 0), y + h - size, x + w - (r ? size : 0), y + h, color, opacity);
    }

    /**
     * Draws one round point of diameter size pixels. setRGB runs before the matrix push, which
     * does not matter because the color is not part of the matrix stack. On return texturing is
     * on, blending stays on, point smoothing is off and the color is reset to opaque white.
     */
    public static void drawPoint(float x, float y, float size, int color, float alpha){
        setRGB(color, alpha);
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
        GL11.glPointSize(size);
        GL11.glBegin(GL11.GL_POINTS);
        {
            GL11.glVertex2d(x, y);
            GL11.glEnd();
        }
        GL11.glDisable(GL11.GL_POINT_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopMatrix();
    }

    /**
     * The swaps make x and y the larger value of each pair, so either corner order gives the same
     * quad. Color is 0xRRGGBB with the top byte ignored; for 0xFF8040, red is 1.0, green 128/255 ≈
     * 0.502 and blue 64/255 ≈ 0.251, with alpha supplied separately.
     */
    public static void drawRectShortLine(double x, double y, double x1, double y1, int color, float alpha) {
        if (x < x1) {
            double swap = x;
            x = x1;
            x1 = swap;
        }

        if (y < y1) {
            double swap = y;
            y = y1;
            y1 = swap;
        }

        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;

        GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.field_78398_a;
        {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            {
                GL11.glColor4f(red, green, blue, alpha);
                {
                    tessellator.func_78382_b();
                    {
                        tessellator.func_78377_a(x, y1, 0.0D);
                        tessellator.func_78377_a(x1, y1, 0.0D);
                        tessellator.func_78377_a(x1, y, 0.0D);
                        tessellator.func_78377_a(x, y, 0.0D);
                    }
                    tessellator.func_78381_a();
                }
            }
            // Texturing is restored, but blending and the draw color stay as set above, unlike
            // drawColoredRect, which resets both.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
        GL11.glPopMatrix();
    }

    /**
     * Applies a 0xRRGGBB color, ignoring bits above 23, with a separate alpha in 0..1 as the
     * current GL color.
     */
    public static void setRGB(int color, float alpha){
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        GL11.glColor4f(red, green, blue, alpha);
    }

    /**
     * Draws a ring segment as quads from startAngle through progress degrees, one quad per step of
     * 360/points degrees. On screen the ring runs between startRadius and endRadius; the texture
     * coordinates follow a matching ring centred at (startX, startY) with radii startCircle and
     * endCircle, divided by maxX and maxY to turn texture pixels into the 0..1 range. Angle 0
     * points along +y, since sin feeds x and cos feeds y.
     */
    public static void circleDoubleProgress(
            int x, int y,
            int startX, int startY,
            int maxX, int maxY,
            float startRadius, float endRadius,
            float startCircle, float endCircle,
            float progress, float startAngle,
            int points, boolean inverted
    ) {
        // With points = 36 each quad covers 10 degrees.
        float step = 360 / (float) (points);
        double lastSin = 0f;
        double lastCos = 0f;
        float ofs = 1f / maxX;
        float ofs2 = 1f / maxY;

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78371_b(GL11.GL_QUADS);
        {
            // Each pass joins the previous spoke (lastSin, lastCos) to the current one. On the
            // first pass both are 0, so that quad's trailing edge sits at (x, y) itself.
            for (int i = 0; i <= points; i++) {
                float angle = step * i;
                double rad;
                // Angles past progress are clamped to it, so the final quad ends exactly at
                // progress. With step 10 and progress 25, the passes at 0, 10 and 20 use their own
                // angles, the pass at 30 is clamped to 25, giving a 20..25 quad, and then the
                // break fires.
                if (angle < progress) {
                    rad = (startAngle + angle) * Math.PI / 180;
                } else {
                    rad = (startAngle + progress) * Math.PI / 180;
                }
                // the inverted arc runs the other way round
                if (inverted) {
                    rad = -rad;
                }
                double sinVal = Math.sin(rad);
                double cosVal = Math.cos(rad);
                // Negating the angle mirrors the arc, which reverses the direction of its quads;
                // listing the vertices in reverse order in the else branch keeps the winding the
                // same as in this branch.
                if (!inverted) {
                    tessellator.func_78374_a(
                            x + sinVal * startRadius,
                            y + cosVal * startRadius,
                            0.0f,
                            (float) (startX + sinVal * startCircle) * ofs,
                            (float) (startY + cosVal * startCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + sinVal * endRadius,
                            y + cosVal * endRadius,
                            0.0f,
                            (float) (startX + sinVal * endCircle) * ofs,
                            (float) (startY + cosVal * endCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + lastSin * endRadius,
                            y + lastCos * endRadius,
                            0.0f,
                            (float) (startX + lastSin * endCircle) * ofs,
                            (float) (startY + lastCos * endCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + lastSin * startRadius,
                            y + lastCos * startRadius,
                            0.0f,
                            (float) (startX + lastSin * startCircle) * ofs,
                            (float) (startY + lastCos * startCircle) * ofs2
                    );
                } else {
                    tessellator.func_78374_a(
                            x + lastSin * startRadius,
                            y + lastCos * startRadius,
                            0.0f,
                            (float) (startX + lastSin * startCircle) * ofs,
                            (float) (startY + lastCos * startCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + lastSin * endRadius,
                            y + lastCos * endRadius,
                            0.0f,
                            (float) (startX + lastSin * endCircle) * ofs,
                            (float) (startY + lastCos * endCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + sinVal * endRadius,
                            y + cosVal * endRadius,
                            0.0f,
                            (float) (startX + sinVal * endCircle) * ofs,
                            (float) (startY + cosVal * endCircle) * ofs2
                    );
                    tessellator.func_78374_a(
                            x + sinVal * startRadius,
                            y + cosVal * startRadius,
                            0.0f,
                            (float) (startX + sinVal * startCircle) * ofs,
                            (float) (startY + cosVal * startCircle) * ofs2
                    );
                }
                lastSin = sinVal;
                lastCos = cosVal;
                // The test is strict, so when progress is an exact multiple of step (say 20 with
                // step 10) the pass at 20 is not the last: the pass at 30 is clamped back to 20
                // and adds a zero-width quad before the loop ends. If progress is 360 or more, the
                // loop ends after i = points.
                if (angle > progress) {
                    break;
                }
            }
        }
        tessellator.func_78381_a();
    }

    /**
     * Scales the texture to cover the whole display at a fixed 16:9 aspect, cropping the overflow
     * equally on both sides. The dimension that would otherwise leave a gap is enlarged, and the
     * image is shifted left or up by half the excess.
     */
    public static void drawCoverRectFullScreen(
            ResourceLocation texture
    ) {
        Minecraft mc = Minecraft.func_71410_x();
        float workW = mc.field_71443_c;
        float workH = mc.field_71440_d;
        float ratio = workW / workH;

        // For 1920x1200 the ratio 1.6 is below 16/9, so width becomes 1200 * 16/9 ≈ 2133.3 and the
        // image starts at x ≈ -106.7. For 2560x1080 (ratio ≈ 2.37) height becomes 2560 * 0.5625 =
        // 1440 and it starts at y = -180.
        if (ratio >= RATIO_W_2_H) {
            workH = workW * RATIO_H_2_W;
        } else {
            workW = workH * RATIO_W_2_H;
        }

        // Math.max(0, ...) makes the offset 0 on the axis that was not enlarged, since that axis
        // keeps its display value.
        drawRect(
                -(Math.max(0, workW - mc.field_71443_c) / 2),
                -(Math.max(0, workH - mc.field_71440_d) / 2),
                workW,
                workH,
                texture
        );
    }

    /**
     * Draws the currently bound texture over x, y, w, h, turned by degrees about the rectangle's
     * centre.
     */
    public static void drawBoundTextureRotated(
            float x, float y, float w, float h,
            float degrees
    ) {
        GL11.glPushMatrix();
        {
            // The three transforms apply to vertices in reverse order: the quad is first moved so
            // its centre is at the origin, then rotated, then moved to the target centre.
            // Reordering them would rotate about the top-left corner or the screen origin instead.
            GL11.glTranslatef(x + w / 2, y + h / 2, 0);
            GL11.glRotatef(degrees, 0, 0, 1);
            GL11.glTranslatef(-w / 2, -h / 2, 0);

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // These settings are stored in the bound texture object, so they persist for that
            // texture after the call, including after the matrix pop.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

            drawTexturedQuadFit(0, 0, w, h, 0);
        }
        GL11.glPopMatrix();
    }

    /**
     * The bind comes first because drawBoundTexture draws whatever texture is bound when it runs.
     */
    public static void drawRect(
            float x, float y,
            float w, float h,
            ResourceLocation texture
    ) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);

        drawBoundTexture(x, y, w, h);
    }

    /**
     * Draws the whole bound texture stretched over x, y, w, h, with clamped edges and linear
     * filtering. The clamp and filter settings stay on that texture object; drawImagePattern
     * switches the same texture to repeat and nearest, and a later call here switches it back.
     */
    public static void drawBoundTexture(
            float x, float y,
            float w, float h
    ) {
        GL11.glPushMatrix();
        {
            GL11.glTranslatef(x, y, 0);

            GL11.glEnable(GL11.GL_BLEND);
            // Blending stays enabled on return.
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

            drawTexturedQuadFit(0, 0, w, h, 0);
        }
        GL11.glPopMatrix();
    }

    /**
     * Binds texture and draws the srcWidth by srcHeight pixel region at (srcX, srcY) of a maxX by
     * maxY image, stretched to w by h at (x, y).
     */
    public static void drawSelectedRect(
            float x, float y,
            float w, float h,
            int srcX, int srcY,
            int srcWidth, int srcHeight,
            int maxX, int maxY,
            ResourceLocation texture
    ) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);

        GL11.glPushMatrix();
        {
            GL11.glTranslatef(x, y, 0);

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

            drawSelectedPart(0, 0, srcX, srcY, srcWidth, srcHeight, w, h, maxX, maxY);
        }
        GL11.glPopMatrix();
    }

    public static void drawSelectedPart(
            double x, double y,
            int spriteX, int spriteY,
            int spriteWidth, int spriteHeight,
            double width, double height,
            int textureWidth, int textureHeight
    ) {
        // Dividing by the texture size turns pixel positions into 0..1 coordinates. For a 256x256
        // texture and a 16x16 sprite at (32, 64), u runs 0.125..0.1875 and v 0.25..0.3125.
        float deltaX = 1.0F / textureWidth;
        float deltaY = 1.0F / textureHeight;
        Tessellator tes = Tessellator.field_78398_a;

        tes.func_78382_b();
        {
            // v grows with screen y here, so the sprite's top row is drawn at the top of the
            // rectangle.
            tes.func_78374_a(x + 0, y + height, 0.0D, spriteX * deltaX, (spriteY + spriteHeight) * deltaY);
            tes.func_78374_a(x + width, y + height, 0.0D, (spriteX + spriteWidth) * deltaX, (spriteY + spriteHeight) * deltaY);
            tes.func_78374_a(x + width, y + 0, 0.0D, (spriteX + spriteWidth) * deltaX, spriteY * deltaY);
            tes.func_78374_a(x + 0, y + 0, 0.0D, spriteX * deltaX, spriteY * deltaY);
        }
        tes.func_78381_a();
    }

    /**
     * Binds texture itself, so callers need not; otherwise it draws the full texture like
     * drawRect, taking double coordinates.
     */
    public static void renderTextures(
            double x, double y,
            double w, double h,
            ResourceLocation texture
    ) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);

        GL11.glPushMatrix();
        {
            GL11.glTranslated(x, y, 0);

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

            drawTexturedQuadFit(0, 0, w, h, 0);
        }
        GL11.glPopMatrix();
    }

    /**
     * Draws entity as a 3D model at posX, posY, posZ. mouseX is applied as a plain rotation about
     * the vertical axis in degrees, while mouseY goes through drawEntity's arctangent mapping;
     * drawEntity receives mouseX = 0, so its body and yaw values all come out 0.
     */
    public static void drawNPC(
            EntityLivingBase entity,
            float posX, float posY, float posZ,
            float size,
            float mouseX, float mouseY
    ) {
        GL11.glPushMatrix();
        GL11.glColor4f(1, 1, 1, 1);

        RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

        GL11.glEnable(GL11.GL_ALPHA_TEST);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glTranslatef(posX, posY, posZ);
        GL11.glRotatef(mouseX, 0, 1, 0);

        drawEntity(0, 0, size, 0, mouseY, entity);

        // Depth test and alpha test are switched off on exit regardless of their state on entry;
        // blending is left on.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        RenderHelper.func_74518_a();

        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Poses entity to face the pointer, renders it, and puts its own angles back. The pose is
     * atan(value / 40) in radians times a factor, so it saturates: renderYawOffset and pitch stay
     * within about ±31.4 and yaw within about ±62.8. With mouseX = 40, atan(1) ≈ 0.785 gives a
     * body offset of 15.7 and a yaw of 31.4.
     */
    public static void drawEntity(float posX, float posY, float size, float mouseX, float mouseY, EntityLivingBase entity) {
        GL11.glPushMatrix();
        GL11.glTranslatef(posX, posY, 0F);
        GL11.glRotatef(180F, 0F, 0F, 1F);

        // The five angles are saved before being overwritten so they can be restored after the
        // render call; the entity object itself carries the preview pose while it is drawn.
        float renderYawOffset = entity.field_70761_aq;
        float rotationYaw = entity.field_70177_z;
        float rotationPitch = entity.field_70125_A;
        float prevRotationYawHead = entity.field_70758_at;
        float rotationYawHead = entity.field_70759_as;

        // The 135-degree turn is undone right after func_74519_b, so only that call sees the
        // rotated matrix; the model is not turned by it.
        GL11.glRotatef(135F, 0F, 1F, 0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135F, 0F, 1F, 0F);
        GL11.glRotatef(-(float) (Math.atan(mouseY / 40F)) * 20F, 1.0F, 0.0F, 0.0F);
        entity.field_70761_aq = (float) (Math.atan(mouseX / 40F)) * 20F;
        entity.field_70177_z = (float) (Math.atan(mouseX / 40F)) * 40F;
        entity.field_70125_A = -(float) (Math.atan(mouseY / 40F)) * 20F;
        // Head yaw and its previous value both get the body yaw, so any blend between the current
        // and previous head yaw gives the same value and the head shows no turn relative to the
        // body.
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;

        GL11.glTranslatef(0F, entity.field_70129_M, 0F);
        RenderManager.field_78727_a.field_78735_i = 180F;

        // The negative x scale combined with the 180-degree z rotation above leaves a net flip of
        // y only, so the model stands upright in a y-down screen space.
        GL11.glScalef(-size, size, size);
        RenderManager.field_78727_a.func_147940_a(entity, 0, 0, 0, 0.0F, 1F);

        entity.field_70761_aq = renderYawOffset;
        entity.field_70177_z = rotationYaw;
        entity.field_70125_A = rotationPitch;
        entity.field_70758_at = prevRotationYawHead;
        entity.field_70759_as = rotationYawHead;
        GL11.glPopMatrix();

        RenderHelper.func_74518_a();
    }

    /**
     * Maps the whole texture, u 0..1 and v 0..1, onto the rectangle, with v = 0 at y and v = 1 at
     * y + height.
     */
    public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel) {
        Tessellator tesselator = Tessellator.field_78398_a;

        tesselator.func_78382_b();
        {
            tesselator.func_78374_a(x + 0, y + height, zLevel, 0, 1);
            tesselator.func_78374_a(x + width, y + height, zLevel, 1, 1);
            tesselator.func_78374_a(x + width, y + 0, zLevel, 1, 0);
            tesselator.func_78374_a(x + 0, y + 0, zLevel, 0, 0);
        }
        tesselator.func_78381_a();
    }

    /**
     * Opacity comes from the color's own alpha byte: alpha 128 gives 128/255 ≈ 0.502.
     */
    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color) {
        drawColoredRect(x, y, x + width, y + height, color, color.getAlpha() / 255f);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float opacity) {
        drawColoredRect(x, y, x + width, y + height, color, opacity);
    }

    /**
     * Takes end coordinates rather than a size; opacity again comes from the color's alpha byte.
     */
    public static void drawColoredRect(float x, float y, float endX, float endY, Color color) {
        drawColoredRect(x, y, endX, endY, color, color.getAlpha() / 255f);
    }

    /**
     * Uses the icon's own texture bounds: u at the left edge comes from func_94209_e and at the
     * right from func_94212_f, v at the top from func_94206_g and at the bottom from func_94210_h.
     */
    public static void drawTexturedModelRectFromIcon(float x, float y, IIcon icon, float width, float height, float zLevel) {
        Tessellator tessellator = Tessellator.field_78398_a;
        {
            tessellator.func_78382_b();
            tessellator.func_78374_a(x + 0.0F, y + height, zLevel, icon.func_94209_e(), icon.func_94210_h());
            tessellator.func_78374_a(x + width, y + height, zLevel, icon.func_94212_f(), icon.func_94210_h());
            tessellator.func_78374_a(x + width, y + 0.0F, zLevel, icon.func_94212_f(), icon.func_94206_g());
            tessellator.func_78374_a(x + 0.0F, y + 0.0F, zLevel, icon.func_94209_e(), icon.func_94206_g());
        }
        tessellator.func_78381_a();
    }

    /**
     * The base flat fill that many shape helpers build on. The swaps leave x and y as the larger
     * value of each pair, so corners can be passed in any order; drawBlackCard relies on this by
     * passing some shadow strips with the start below or right of the end. For (10, 5) to (2, 8)
     * the quad spans x 2..10 and y 5..8.
     */
    public static void drawColoredRect(float x, float y, float endX, float endY, Color color, float opacity) {
        if (x < endX) {
            float swap = x;
            x = endX;
            endX = swap;
        }

        if (y < endY) {
            float swap = y;
            y = endY;
            endY = swap;
        }

        Tessellator tessellator = Tessellator.field_78398_a;
        {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            {
                // The color's alpha byte is ignored here; opacity alone sets alpha.
                GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, opacity);
                {
                    tessellator.func_78382_b();
                    {
                        tessellator.func_78377_a(x, endY, 0.0D);
                        tessellator.func_78377_a(endX, endY, 0.0D);
                        tessellator.func_78377_a(endX, y, 0.0D);
                        tessellator.func_78377_a(x, y, 0.0D);
                    }
                    tessellator.func_78381_a();
                }
            }
            // On exit the color is white, texturing on and blending off, whatever they were
            // before; callers that need blending afterwards must enable it again.
            GL11.glColor4f(1, 1, 1, 1);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
        }
    }

    /**
     * scaleImage is relative to the 16-unit item size: 2 draws a 32 by 32 item.
     */
    public static void drawGuiItem(ItemStack itemStack, float x, float y, float scaleImage) {
        drawGuiItem(itemStack, x, y, scaleImage * 16, scaleImage * 16);
    }

    public static void drawGuiItem(ItemStack itemStack, float x, float y, float width, float height) {
        GL11.glPushMatrix();
        {
            RenderHelper.func_74520_c();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glTranslatef(x, y, 0);
            // Item drawing works in a 16 by 16 unit box, so scaling by width / 16 and height / 16
            // fits it to the requested size; z uses the width factor so the depth of 3D item
            // models grows with it.
            GL11.glScalef(width / 16, height / 16, width / 16);
            // The exception is caught so the state reset and glPopMatrix below still run, keeping
            // the matrix stack balanced even when the item fails to draw.
            try {
                itemRender.func_82406_b(null, Minecraft.func_71410_x().func_110434_K(), itemStack, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            GL11.glDisable(GL11.GL_DEPTH_TEST);
            RenderHelper.func_74518_a();
            // Alpha test is given a 0.01 threshold and then disabled, so it is off on return, as
            // is the depth test.
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.01F);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glDisable(GL11.GL_ALPHA_TEST);
        }
        GL11.glPopMatrix();
    }

    /**
     * Same as drawGuiItem but leaves depth testing as the caller set it and has no exception
     * guard, so an exception from the item call skips the pop and the state reset.
     */
    public static void drawGuiItemNoDepthTest(ItemStack itemStack, float x, float y, float width, float height) {
        GL11.glPushMatrix();
        {
            RenderHelper.func_74520_c();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glTranslatef(x, y, 0);
            GL11.glScalef(width / 16, height / 16, width / 16);
            itemRender.func_82406_b(null, Minecraft.func_71410_x().func_110434_K(), itemStack, 0, 0);
            RenderHelper.func_74518_a();
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.01F);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glDisable(GL11.GL_ALPHA_TEST);
        }
        GL11.glPopMatrix();
    }

    public static void drawGuiItem(ItemStack itemStack, float x, float y, float scaleImage, Color color) {
        drawGuiItem(itemStack, x, y, scaleImage);
    }

    /**
     * Poses and draws entity like drawEntity, but at z = 500, with GL_COLOR_MATERIAL enabled and
     * left enabled. Here the scale comes before the translate by field_70129_M, so that offset is
     * multiplied by scale, while drawEntity applies it unscaled.
     */
    public static void renderPlayer(
            float posX, float posY, float scale,
            float mouseX, float mouseY,
            EntityLivingBase entity
    ) {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(posX, posY, 500);
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180, 0, 0, 1);

        float renderYawOffset = entity.field_70761_aq;
        float rotationYaw = entity.field_70177_z;
        float rotationPitch = entity.field_70125_A;
        float prevRotationYawHead = entity.field_70758_at;
        float rotationYawHead = entity.field_70759_as;

        GL11.glRotatef(135, 0, 1, 0);
        RenderHelper.func_74519_b();

        GL11.glRotatef(-135, 0, 1, 0);
        // mouseY / 40 is a float division because mouseY is a float, so the same angle bounds as
        // in drawEntity apply.
        GL11.glRotatef(-(float) (Math.atan(mouseY / 40)) * 20.0F, 1, 0, 0);
        entity.field_70761_aq = (float) (Math.atan(mouseX / 40)) * 20.0F;
        entity.field_70177_z = (float) (Math.atan(mouseX / 40)) * 40.0F;
        entity.field_70125_A = -(float) (Math.atan(mouseY / 40)) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;

        GL11.glTranslatef(0, entity.field_70129_M, 0);
        RenderManager.field_78727_a.field_78735_i = 180;
        RenderManager.field_78727_a.func_147940_a(entity, 0, 0, 0, 0, 1F);

        entity.field_70761_aq = renderYawOffset;
        entity.field_70177_z = rotationYaw;
        entity.field_70125_A = rotationPitch;
        entity.field_70758_at = prevRotationYawHead;
        entity.field_70759_as = rotationYawHead;

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glPopMatrix();
    }

    /**
     * Edges are excluded because the comparisons are strict: for posX = 10 and width = 20, mouseX
     * 10 and 30 miss while 11 hits. The element also has to be on exactly the current z-index; a
     * higher or lower layer never counts as hovered.
     */
    public static boolean isHover(
            double posX, double posY,
            double width, double height,
            double mouseX, double mouseY,
            int currentZIndex, int myZIndex
    ) {
        return mouseX > posX && mouseX < posX + width &&
                mouseY > posY && mouseY < posY + height &&
                currentZIndex == myZIndex;
    }

    /**
     * Fills the card and then adds a strip of thickness shadow outside each side, all black at the
     * same opacity. The strips touch the card without overlapping it or each other, so the shade
     * is even, and the four shadow-sized corner squares stay unfilled.
     */
    public static void drawBlackCard(float posX, float posY, float width, float height, float opacity, float shadow) {
        drawColoredRect(
                posX, posY, posX + width, posY + height, Color.BLACK, opacity
        );
        drawColoredRect(
                posX, posY - shadow, posX + width, posY, Color.BLACK, opacity
        );
        drawColoredRect(
                posX, posY + height + shadow, posX + width, posY + height, Color.BLACK, opacity
        );
        drawColoredRect(
                posX - shadow, posY, posX, posY + height, Color.BLACK, opacity
        );
        drawColoredRect(
                posX + width + shadow, posY, posX + width, posY + height, Color.BLACK, opacity
        );
    }

    /**
     * Vertical gradient from startColor at the top edge to endColor at the bottom. width and
     * height are used as the right and bottom coordinates, not as sizes, with posX and posY as the
     * left and top. Colors are 0xRRGGBB; alpha applies to both ends.
     */
    public static void drawGradientRect(int posX, int posY, float zLevel, int width, int height, int startColor, int endColor, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Smooth shading is what blends the per-vertex colors across the quad; it is set back to
        // GL_FLAT afterwards.
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        {
            tessellator.func_78382_b();
            {
                tessellator.func_78369_a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(width, posY, zLevel);
                tessellator.func_78377_a(posX, posY, zLevel);
                tessellator.func_78369_a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(posX, height, zLevel);
                tessellator.func_78377_a(width, height, zLevel);
            }
            tessellator.func_78381_a();
        }

        // On exit blending is off and alpha test and texturing are on, regardless of the state on
        // entry.
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Same vertical gradient with end coordinates, but each end takes its alpha from the top byte
     * of its color: 0x80FF0000 gives red at 128/255. The mask after the shift drops the sign bits,
     * so colors with the top bit set still give alpha in 0..1.
     */
    public static void drawGradientRect(float posX, float posY, float posZ, float width, float height, int startColor, int endColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        {
            tessellator.func_78382_b();
            {
                tessellator.func_78369_a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, (startColor >> 24 & 255) / 255.0F);
                tessellator.func_78377_a(width, posY, posZ);
                tessellator.func_78377_a(posX, posY, posZ);
                tessellator.func_78369_a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, (endColor >> 24 & 255) / 255.0F);
                tessellator.func_78377_a(posX, height, posZ);
                tessellator.func_78377_a(width, height, posZ);
            }
            tessellator.func_78381_a();
        }

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * alpha is used for both ends; the colors' top bytes are ignored.
     */
    public static void drawGradientRect(float posX, float posY, float posZ, float width, float height, int startColor, int endColor, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        {
            tessellator.func_78382_b();
            {
                tessellator.func_78369_a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(width, posY, posZ);
                tessellator.func_78377_a(posX, posY, posZ);
                tessellator.func_78369_a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(posX, height, posZ);
                tessellator.func_78377_a(width, height, posZ);
            }
            tessellator.func_78381_a();
        }

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Unlike drawGradientRect, width and height are real sizes here and the gradient runs
     * horizontally: startColor on the right edge and endColor on the left. The centre and
     * half-size arithmetic gives the same corners as posX..posX + width by posY..posY + height.
     */
    public static void drawGradientRectWidthAndHeight(
            float posX, float posY, float posZ,
            float width, float height,
            int startColor, int endColor, float alpha
    ) {
        float centerX = posX + (width / 2f);
        float centerY = posY + (height / 2f);
        float halfWidth = width / 2F;
        float halfHeight = height / 2F;

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        {
            tessellator.func_78382_b();
            {
                tessellator.func_78369_a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(centerX + halfWidth, centerY + halfHeight, posZ);
                tessellator.func_78377_a(centerX + halfWidth, centerY - halfHeight, posZ);
                tessellator.func_78369_a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, alpha);
                tessellator.func_78377_a(centerX - halfWidth, centerY - halfHeight, posZ);
                tessellator.func_78377_a(centerX - halfWidth, centerY + halfHeight, posZ);
            }
            tessellator.func_78381_a();
        }

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Paints three layers in order: a solid box in color, a gradient box inset by border, and a
     * solid box in color1 inset by border + borderSize, so the gradient shows only as a ring
     * borderSize wide. For a 100 by 50 box with border 2 and borderSize 1, the gradient covers 96
     * by 46 at offset 2 and the inner box 94 by 44 at offset 3. Both solid layers use colorAlpha
     * and ignore the colors' top bytes.
     */
    public static void drawColoredAndGradientRect(
            float x, float y, float width, float height,
            float border, float borderSize,
            int color, int color1,
            int startGradientColor, int endGradientColor,
            float colorAlpha, float gradientAlpha
    ) {
        drawColoredRectWidthHeight(x, y, width, height, new Color(color, false), colorAlpha);

        drawGradientRectWidthAndHeight(
                x + border,
                y + border,
                0,
                width - (border * 2),
                height - (border * 2),
                startGradientColor,
                endGradientColor,
                gradientAlpha
        );

        drawColoredRectWidthHeight(
                x + border + borderSize,
                y + border + borderSize,
                width - ((border + borderSize) * 2),
                height - ((border + borderSize) * 2),
                new Color(color1, false),
                colorAlpha
        );
    }

    /**
     * Draws a rectangle with its corners cut out: four edge strips of thickness edges and, if
     * drawMiddle, the centre; the edges-by-edges corner squares stay empty. For x = 0, width 100,
     * height 40, edges 2, the middle is 96 by 36 at (2, 2), the side strips 2 by 36 and the top
     * and bottom strips 96 by 2. The return value is width as passed.
     */
    public static float drawRectangleNoEdges(float x, float y, float width, float height, float edges, Color color, float opacity, boolean drawMiddle) {
        if (drawMiddle) {
            drawColoredRectWidthHeight(
                    x + edges, y + edges,
                    width - (edges * 2),
                    height - (edges * 2),
                    color,
                    opacity
            );
        }

        drawColoredRectWidthHeight(
                x, y + edges,
                edges, height - (edges * 2),
                color, opacity
        );
        drawColoredRectWidthHeight(
                x + width - edges, y + edges,
                edges, height - (edges * 2),
                color, opacity
        );

        drawColoredRectWidthHeight(
                x + edges, y,
                width - (edges * 2), edges,
                color, opacity
        );
        drawColoredRectWidthHeight(
                x + edges, y + height - edges,
                width - (edges * 2), edges,
                color, opacity
        );

        return width;
    }

    /**
     * Shows the top-left fillW by fillH part of a w by h textured rectangle, cropping the texture
     * rather than squeezing it: with w = 100 and fillW = 25 the quad is 25 wide and u runs
     * 0..0.25. Position and texture use the same fraction, so the texture scale stays fixed as the
     * fill grows.
     */
    public static void drawTexturedRectFill(float x, float y, float z, float w, float h, float fillW, float fillH) {
        Tessellator tesselator = Tessellator.field_78398_a;
        tesselator.func_78382_b();

        float wPercentFill = fillW / w;
        float hPercentFill = fillH / h;

        {
            tesselator.func_78374_a(x + 0, y + h * hPercentFill, z, 0, 1 * hPercentFill);
            tesselator.func_78374_a(x + w * wPercentFill, y + h * hPercentFill, z, 1 * wPercentFill, 1 * hPercentFill);
            tesselator.func_78374_a(x + w * wPercentFill, y + 0, z, 1 * wPercentFill, 0);
            tesselator.func_78374_a(x + 0, y + 0, z, 0, 0);
        }
        tesselator.func_78381_a();
    }

    /**
     * Tiles texture across the area at icoWidth by icoHeight per copy: texture coordinates run
     * past 1 and GL_REPEAT wraps them. For width 100 and icoWidth 25, u ends at 4, giving four
     * copies across. Nearest filtering keeps pixel edges sharp, and these wrap and filter settings
     * stay on the texture after the call.
     */
    public static void drawImagePattern(
            float x, float y,
            float width, float height,
            ResourceLocation texture,
            float icoWidth, float icoHeight
    ) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);

        GL11.glPushMatrix();
        {
            GL11.glTranslated(x, y, 0);

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

            drawTexturedQuadFit(0, 0, width, height, 0, icoWidth, icoHeight);
        }
        GL11.glPopMatrix();
    }

    /**
     * Immediate-mode quad whose texture coordinates are the size divided by the tile size, so
     * values above 1 repeat under GL_REPEAT; unlike the five-argument overload it does not go
     * through the Tessellator.
     */
    public static void drawTexturedQuadFit(
            double x, double y,
            double w, double h, double zLevel,
            double icoWidth, double icoHeight
    ) {
        GL11.glBegin(GL11.GL_QUADS);
        {
            GL11.glTexCoord2d(0, h / icoHeight);
            GL11.glVertex3d(x + 0, y + h, zLevel);

            GL11.glTexCoord2d(w / icoWidth, h / icoHeight);
            GL11.glVertex3d(x + w, y + h, zLevel);

            GL11.glTexCoord2d(w / icoWidth, 0);
            GL11.glVertex3d(x + w, y + 0, zLevel);

            GL11.glTexCoord2d(0, 0);
            GL11.glVertex3d(x + 0, y + 0, zLevel);
        }
        GL11.glEnd();
    }

    /**
     * Draws a square slot width by width. Top and left bars in borderStart are drawn first, then
     * right and bottom bars in borderEnd, so the shared corners take borderEnd; finally the
     * top-right and bottom-left corner squares are repainted in borderTransform. Every layer uses
     * opacity 1, so the Colors' alpha is ignored.
     */
    public static void drawSlot(
            float x, float y,
            float width,
            float border,
            Color background,
            Color borderStart, Color borderEnd,
            Color borderTransform
    ) {
        drawColoredRectWidthHeight(x, y, width, width, background, 1);

        drawColoredRectWidthHeight(x, y, border, width, borderStart, 1);
        drawColoredRectWidthHeight(x, y, width, border, borderStart, 1);

        drawColoredRectWidthHeight(x + width - border, y, border, width, borderEnd, 1);
        drawColoredRectWidthHeight(x, y + width - border, width, border, borderEnd, 1);

        drawColoredRectWidthHeight(x + width - border, y, border, border, borderTransform, 1);
        drawColoredRectWidthHeight(x, y + width - border, border, border, borderTransform, 1);
    }

    /**
     * func_74518_a and enable2DRender run before func_74520_c, so lighting and depth are cleared
     * first and the state set by func_74520_c is what remains, with rescale-normal back on and the
     * color white.
     */
    public static void enableGUIContainerItemLighting() {

        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74518_a();

        enable2DRender();

        RenderHelper.func_74520_c();
        GL11.glColor4f(1, 1, 1, 1);

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
    }

    /**
     * Copies the width by height region at (x, y) of the framebuffer's texture to the screen at
     * (renderX, renderY). The region is in framebuffer pixels and is divided by the two size
     * fields to get texture coordinates: for an 800 by 600 buffer and region (200, 150) of size
     * 400 by 300, u and v both run 0.25..0.75.
     */
    public static void renderFragment(
            Framebuffer framebuffer,
            int x, int y,
            int width, int height,
            int renderX, int renderY
    ) {
        float ofsW = (float) x / framebuffer.field_147621_c;
        float ofsH = (float) y / framebuffer.field_147618_d;

        float tW = (float) (x + width) / framebuffer.field_147621_c;
        float tH = (float) (y + height) / framebuffer.field_147618_d;

        framebuffer.func_147612_c(); // Bind the framebuffer texture
        GL11.glPushMatrix();
        {
            // State setup
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);

            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            Tessellator tessellator = Tessellator.field_78398_a;
            tessellator.func_78382_b();

            // Opaque white
            tessellator.func_78378_d(-1);

            // The lower screen edge gets v = ofsH and the upper edge tH, the reverse of
            // drawSelectedPart, so the texture row at v = ofsH appears at the bottom of the drawn
            // region.
            tessellator.func_78374_a(renderX, renderY + height, 0, ofsW, ofsH);
            tessellator.func_78374_a(renderX + width, renderY + height, 0, tW, ofsH);
            tessellator.func_78374_a(renderX + width, renderY, 0, tW, tH);
            tessellator.func_78374_a(renderX, renderY, 0, ofsW, tH);

            tessellator.func_78381_a();

            // Reset state
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);

            // Lighting and depth test end up enabled and blending disabled on return, whatever
            // they were before the call.
            GL11.glDisable(GL11.GL_BLEND);
        }
        GL11.glPopMatrix();
        framebuffer.func_147606_d(); // Unbind the framebuffer texture
    }

    @SneakyThrows
    public static void saveFramebuffer(Framebuffer framebuffer, File fileIn) {
        // Reading needs this framebuffer bound; binding 0 afterwards selects the default
        // framebuffer, not whatever was bound before the call.
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer.field_147616_f);

        int w = framebuffer.field_147621_c;
        int h = framebuffer.field_147618_d;

        int size = w * h;
        IntBuffer buffer = BufferUtils.createIntBuffer(size);
        int[] data = new int[size];

        // GL_BGRA with GL_UNSIGNED_INT_8_8_8_8_REV packs each pixel into an int as 0xAARRGGBB, the
        // layout TYPE_INT_ARGB expects, so no channel swapping is needed.
        GL11.glReadPixels(0, 0, w, h, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);

        buffer.get(data);

        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);

        for (int i = 0; i < w; ++i) {
            for (int j = 0; j < h; ++j) {
                // glReadPixels returns the bottom row first, so image row j reads buffer row h - j
                // - 1: with h = 4, row 0 of the PNG comes from the last buffer row.
                int k = i + (h - j - 1) * w;
                image.setRGB(i, j, data[k]);
            }
        }

        ImageIO.write(image, "PNG", fileIn);
    }

    /**
     * Turns lighting and depth testing on; enable2DRender is its counterpart.
     */
    public static void enable3DRender() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void enable2DRender() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    /**
     * Frame of four gradient strips, each size thick, using the drawGradientRect overload that
     * treats its width and height arguments as end coordinates, which is why x + size and y +
     * height are passed. Each strip fades vertically on its own, so the side strips go from color
     * to color2 over the full height while the top and bottom strips do so within size. Alpha
     * comes from each color's top byte.
     */
    public static void drawEmptyRectangleGradient(float x, float y, float z, float width, float height, int color, int color2, float size) {
        // left
        drawGradientRect(x, y, z, x + size, y + height, color, color2);
        // right
        drawGradientRect(x + width - size, y, z, x + width, y + height, color, color2);
        // top
        drawGradientRect(x + size, y, z, x + width - size, y + size, color, color2);
        // bottom
        drawGradientRect(x + size, y + height - size, z, x + width - size, y + height, color, color2);
    }

    public static void drawHoveringFrame(float x, float y, float z, float size, float width, float height) {
        // The dark background spans the full frame including the size-wide border, with its
        // corners left open by drawRectangleNoEdges; opacity 240/255 ≈ 0.941.
        drawRectangleNoEdges(x, y, width + size * 2, height + size * 2, size, ColorUtils.getWithRGB(0x100010), 240 / 255f, true);
        int color2 = 0x505000FF;
        // Halves each RGB channel and keeps alpha. Masking with 0xFEFEFE first clears the lowest
        // bit of each channel so the shift cannot move a bit into the channel below. For
        // 0x505000FF the mask gives 0x5000FE, the shift 0x28007F, and adding back the alpha gives
        // 0x5028007F.
        int color1 = (color2 & 0xFEFEFE) >> 1 | (color2 & 0xFF000000);
        // The gradient frame sits inside the background's border, starting at x + size, y + size;
        // each strip fades from color2 down to the darker color1.
        drawEmptyRectangleGradient(x + size, y + size, z, width, height, color2, color1, size);
    }
}
