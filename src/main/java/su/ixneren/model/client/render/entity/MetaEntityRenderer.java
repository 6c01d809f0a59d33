/*
 * Renders a player through GeckoLib instead of a vanilla model. The world entry point moves to the
 * camera-relative spot and delegates to doGuiRender. doGuiRender turns the body, builds an
 * animation event from pitch, head yaw and limb swing, lets MetaEntityGeoModel update the
 * animations, binds the texture and draws the model. The model choice comes from
 * MetaEntityGeoModel.INSTANCE, so the player's model name must be settled before drawing. Every GL
 * matrix push is paired with a pop.
 */
package su.ixneren.model.client.render.entity;

import java.util.Collections;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

import su.ixneren.model.client.misc.PlayerAnimatable;

/**
 * Draws a player with MetaEntityGeoModel under its current name, which the caller sets first.
 */
public class MetaEntityRenderer extends Render implements IGeoRenderer<AbstractClientPlayer> {

    public static final MetaEntityRenderer INSTANCE = new MetaEntityRenderer();

    /**
     * Draws the player at x, y, z relative to the camera.
     */
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        doGuiRender(entity, x, y, z, yaw, partialTicks);
        GL11.glPopMatrix();
    }

    /**
     * Draws the player at the current origin, as the pick menu previews do.
     */
    public void doGuiRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        AbstractClientPlayer player = (AbstractClientPlayer) entity;
        GL11.glPushMatrix();
        // For a body yaw of 20 the model turns 160 degrees about y. The head yaw below is
        // therefore measured from the body.
        GL11.glRotatef(180F - player.field_70761_aq, 0, 1, 0);

        EntityModelData modelData = new EntityModelData();
        modelData.headPitch = -player.field_70125_A;
        // The head yaw is taken relative to the body and negated. A head yaw of 50 and a body yaw
        // of 20 give -30, which PlayerRenderTest expects as the Head bone's y rotation.
        modelData.netHeadYaw = -(player.field_70759_as - player.field_70761_aq);
        float limbSwingAmount = player.field_70721_aZ;
        // The moving flag is false only while the limb swing amount lies strictly between -0.15
        // and 0.15.
        AnimationEvent<PlayerAnimatable> event = new AnimationEvent<>(PlayerAnimatable.get(player), player.field_70754_ba, limbSwingAmount,
                partialTicks, !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F), Collections.singletonList(modelData));

        GeoModel model = MetaEntityGeoModel.INSTANCE.getModel(MetaEntityGeoModel.INSTANCE.getModelLocation(player));
        // Animation data is keyed by the entity id, the same id PlayerRenderTest uses to read the
        // controllers back.
        MetaEntityGeoModel.INSTANCE.setLivingAnimations(player, player.func_145782_y(), event);
        func_110776_a(getTextureLocation(player));
        // When no model is loaded for that location, the texture is still bound but nothing is
        // drawn.
        if (model != null) {
            render(model, player, partialTicks, 1, 1, 1, 1);
        }
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return getTextureLocation((AbstractClientPlayer) entity);
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return MetaEntityGeoModel.INSTANCE;
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) {
        return MetaEntityGeoModel.INSTANCE.getTextureLocation(player);
    }
}
