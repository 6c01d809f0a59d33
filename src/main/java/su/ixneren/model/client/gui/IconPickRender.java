/*
 * Pick entry that shows a square icon texture from the mod's textures/icon folder and runs an
 * optional action when chosen.
 */
package su.ixneren.model.client.gui;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.model.Reference;
import su.ixneren.model.client.util.RenderUtils;

public class IconPickRender implements PickRenderer {

    protected final ResourceLocation location;
    protected final Runnable onChoice;

    public IconPickRender(String name, Runnable onChoice) {
        // For the name "cross", this is metamodel:textures/icon/cross.png.
        this.location = new ResourceLocation(Reference.MOD_ID, "textures/icon/" + name + ".png");
        this.onChoice = onChoice;
    }

    @Override
    public void render(float x, float y, float size, float partialTicks) {
        // Resets the colour to opaque white so the colour left by the ring drawing does not tint
        // the icon.
        GL11.glColor4f(1, 1, 1, 1);
        // Draws a square of side size centred on (x, y).
        RenderUtils.drawRect(x - size / 2, y - size / 2, size, size, location);
    }

    @Override
    public void onChoice() {
        if (onChoice != null) onChoice.run();
    }
}
