/*
 * Draws a model's right arm bone with fixed scale, position and rotation. The model and texture
 * come from the shared MetaEntityGeoModel, set to the given name. The bone's values are saved,
 * overridden for the draw, then written back. Returns false, drawing nothing, when the model or a
 * matching bone is missing.
 */
package su.ixneren.model.client.render.arm;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

import su.ixneren.model.client.render.entity.MetaEntityGeoModel;

public class MetaArmRenderer implements IGeoRenderer {

    public final static MetaArmRenderer INSTANCE = new MetaArmRenderer();

    /**
     * Tried in order; the first name the model contains wins.
     */
    private static final String[] RIGHT_ARM_BONE_NAMES = new String[]{
            "RightArm", "rightArm", "right_arm", "Right_arm",
            "Right_Arm", "arm_right", "armR"
    };

    public boolean render(AbstractClientPlayer player, String modelName, float partialTicks) {
        // Changes the shared current name, so later MetaEntityGeoModel lookups use this model
        // until it is set again.
        MetaEntityGeoModel.INSTANCE.setCurrentName(modelName);

        GeoModel model = MetaEntityGeoModel.INSTANCE.getModel(MetaEntityGeoModel.INSTANCE.getModelLocation(player));

        if (model == null) {
            return false;
        }

        GeoBone bone = findRightArm(model);

        if (bone == null) {
            return false;
        }

        Minecraft.func_71410_x().field_71446_o.func_110577_a(MetaEntityGeoModel.INSTANCE.getTextureLocation(player));
        // Culling stays off only between the begin and draw calls and is turned back on after.
        GL11.glDisable(GL11.GL_CULL_FACE);

        Tessellator tess = Tessellator.field_78398_a;
        tess.func_78382_b();

        float posX = bone.getPositionX();
        float posY = bone.getPositionY();
        float posZ = bone.getPositionZ();

        float rotateX = bone.getRotationX();
        float rotateY = bone.getRotationY();
        float rotateZ = bone.getRotationZ();

        // Triple size, placed and turned by fixed values; for example 15 degrees becomes about
        // 0.262 radians.
        bone.setScaleX(3);
        bone.setScaleY(3);
        bone.setScaleZ(3);

        bone.setPositionX(0);
        bone.setPositionY(-22);
        bone.setPositionZ(25);

        bone.setRotationX((float) Math.toRadians(15));
        bone.setRotationY((float) Math.toRadians(-80));
        bone.setRotationZ((float) Math.toRadians(150));

        // Drawing happens while the temporary values are applied, so it must stay between the
        // override and the restore.
        renderRecursively(tess, bone, 1, 1, 1, 1);

        tess.func_78381_a();
        GL11.glEnable(GL11.GL_CULL_FACE);

        bone.setPositionX(posX);
        bone.setPositionY(posY);
        bone.setPositionZ(posZ);

        bone.setRotationX(rotateX);
        bone.setRotationY(rotateY);
        bone.setRotationZ(rotateZ);

        // Scale is reset to 1, not to the value it had before render.
        bone.setScaleX(1);
        bone.setScaleY(1);
        bone.setScaleZ(1);
        return true;
    }

    private GeoBone findRightArm(GeoModel model) {
        for (String boneName : RIGHT_ARM_BONE_NAMES) {
            GeoBone bone = model.getBone(boneName).orElse(null);
            if (bone != null) {
                return bone;
            }
        }
        return null;
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        // Throws if called; render gets its model and texture through MetaEntityGeoModel instead.
        throw new UnsupportedOperationException();
    }

    public ResourceLocation getTextureLocation(Object o) {
        throw new UnsupportedOperationException();
    }
}
