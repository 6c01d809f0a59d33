// Stand-in for GeckoLib 3's IGeoRenderer (GeckoLib is not served; plain renderer): walks the bones with their GL
// transforms (position, pivot, rotation, scale); the cubes are not drawn.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {

    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        for (GeoBone bone : model.topLevelBones) renderRecursively(tessellator, bone, red, green, blue, alpha);
        tessellator.func_78381_a();
    }

    /**
     * The colour and alpha arguments are only passed down the bone tree in this stub and are never
     * applied.
     */
    default void renderRecursively(Tessellator tessellator, GeoBone bone, float red, float green, float blue, float alpha) {
        GL11.glPushMatrix();
        GL11.glTranslatef(-bone.getPositionX() / 16F, bone.getPositionY() / 16F, bone.getPositionZ() / 16F);
        GL11.glTranslatef(bone.rotationPointX / 16F, bone.rotationPointY / 16F, bone.rotationPointZ / 16F);
        GL11.glRotatef((float) Math.toDegrees(bone.getRotationZ()), 0, 0, 1);
        GL11.glRotatef((float) Math.toDegrees(bone.getRotationY()), 0, 1, 0);
        GL11.glRotatef((float) Math.toDegrees(bone.getRotationX()), 1, 0, 0);
        GL11.glScalef(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        GL11.glTranslatef(-bone.rotationPointX / 16F, -bone.rotationPointY / 16F, -bone.rotationPointZ / 16F);
        for (GeoBone child : bone.childBones) renderRecursively(tessellator, child, red, green, blue, alpha);
        GL11.glPopMatrix();
    }
}
