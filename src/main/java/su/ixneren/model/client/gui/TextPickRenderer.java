/*
 * Pick entry that shows a text label centred on its sector and runs an optional action when
 * chosen.
 */
package su.ixneren.model.client.gui;

import lombok.AllArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

@AllArgsConstructor
public class TextPickRenderer implements PickRenderer {

    private final String text;
    private final Runnable onChoice;

    @Override
    public void render(float x, float y, float size, float partialTicks) {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        int textWidth = font.func_78256_a(text);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        // Uses a fixed 3x scale, so the size argument is ignored.
        GL11.glScalef(3, 3, 3);
        // The half-size offset comes after scaling, in font units, so the label's centre lands on
        // (x, y).
        GL11.glTranslatef(-textWidth / 2f, -font.field_78288_b / 2f, 0);
        font.func_78276_b(text, 0, 0, 0xFFFFFF);
        GL11.glPopMatrix();
    }

    @Override
    public void onChoice() {
        if (onChoice != null) onChoice.run();
    }
}
