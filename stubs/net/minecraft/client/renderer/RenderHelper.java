// Stand-in for Minecraft's RenderHelper (Minecraft is not served): switches the item lighting on and off.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class RenderHelper {

    public static void func_74518_a() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    /**
     * Only switches the lights on; Minecraft also sets both lights' direction and colour and the
     * ambient light.
     */
    public static void func_74519_b() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
    }

    /**
     * The item lighting turned for GUI space.
     */
    public static void func_74520_c() {
        GL11.glPushMatrix();
        GL11.glRotatef(-30F, 0F, 1F, 0F);
        GL11.glRotatef(165F, 1F, 0F, 0F);
        func_74519_b();
        GL11.glPopMatrix();
    }
}
