/*
 * Calls must be paired, startDrawing before stopDrawing. Each start pushes one projection matrix
 * and one modelview matrix, and stopDrawing pops both, leaving modelview as the current matrix
 * mode.
 */
package su.ixneren.model.client.util;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Switches drawing to window pixels (0..displayWidth, 0..displayHeight, y down), the space ScaleManager lays out
 * in, and back to the projection that was set before.
 */
@UtilityClass
public class MinecraftScaleRenderUtils {

    public void startDrawing() {
        Minecraft mc = Minecraft.func_71410_x();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glOrtho(0, mc.field_71443_c, mc.field_71440_d, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // The orthographic depth range runs from 1000 to 3000, so moving back 2000 puts z = 0 at
        // its middle, with 1000 units of room on either side.
        GL11.glTranslatef(0, 0, -2000);
    }

    public void stopDrawing() {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
    }
}
