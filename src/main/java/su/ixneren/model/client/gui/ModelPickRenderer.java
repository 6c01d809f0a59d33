/*
 * Pick entry for one named model. It draws the model through the shared geo model and renderer,
 * using FakeClientPlayer as the entity, and when chosen sends C2SSetModelName with that name.
 */
package su.ixneren.model.client.gui;

import lombok.AllArgsConstructor;

import org.lwjgl.opengl.GL11;

import su.ixneren.model.client.FakeClientPlayer;
import su.ixneren.model.client.render.entity.MetaEntityGeoModel;
import su.ixneren.model.client.render.entity.MetaEntityRenderer;
import su.ixneren.model.client.util.ScaleManager;
import su.ixneren.model.common.packet.C2SSetModelName;

@AllArgsConstructor
public class ModelPickRenderer implements PickRenderer {

    private final String modelName;


    @Override
    public void render(float x, float y, float size, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y + ScaleManager.get(55), ScaleManager.get(10));
        // The negative Y scale flips the model vertically to suit the screen's downward Y axis.
        GL11.glScalef(ScaleManager.get(40), ScaleManager.get(-40), 1);

        // The geo model is one shared instance, so each entry sets its own name right before it
        // draws.
        MetaEntityGeoModel.INSTANCE.setCurrentName(modelName);
        MetaEntityRenderer.INSTANCE.doGuiRender(FakeClientPlayer.INSTANCE, 0, 0, 0, 0, 0);
        GL11.glPopMatrix();
    }

    @Override
    public void onChoice() {
        new C2SSetModelName(modelName).sendToServer();
    }
}
