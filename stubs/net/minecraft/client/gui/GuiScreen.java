// Stand-in for Minecraft's GuiScreen (Minecraft is not served): a screen the client draws each frame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen {

    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public int field_146294_l, field_146295_m;

    /**
     * setWorldAndResolution, when the screen is shown.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        // Unlike Minecraft, no initGui call follows and the button list is not cleared.
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
    }

    /**
     * drawScreen; a plain screen has no buttons to draw.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public boolean func_73868_f() {
        return true;
    }

    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
