/*
 * Pick entry that draws the player through the renderer that RenderManager holds for
 * FakeClientPlayer, and when chosen sends C2SSetModelName with an empty name.
 */
package su.ixneren.model.client.gui;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.ixneren.model.client.FakeClientPlayer;
import su.ixneren.model.client.util.ScaleManager;
import su.ixneren.model.common.packet.C2SSetModelName;

public class StevePickRenderer implements PickRenderer {

    @Override
    public void render(float x, float y, float size, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glColor4f(1, 1, 1, 1);
        RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
        GL11.glEnable(GL11.GL_ALPHA_TEST);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        // Raised by ScaleManager.get(25), where model entries are lowered by 55, and flipped on Y
        // to suit the screen's downward axis.
        GL11.glTranslatef(x, y - ScaleManager.get(25), ScaleManager.get(10));
        GL11.glScalef(ScaleManager.get(40), ScaleManager.get(-40), 1);

        // Reading INSTANCE triggers FakeClientPlayer's static initialiser, which calls
        // MetaRenderPlayer.register() before the lookup below, keyed by FakeClientPlayer.class.
        FakeClientPlayer clientPlayer = FakeClientPlayer.INSTANCE;

        Render render = (Render) RenderManager.field_78727_a.field_78729_o.get(FakeClientPlayer.class);
        render.func_76986_a(clientPlayer, 0, 0, 0, 0, 0);

        // States enabled above are switched off again before the matrix is popped; blending stays
        // on.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glPopMatrix();
    }

    @Override
    public void onChoice() {
        new C2SSetModelName("").sendToServer();
    }

}
