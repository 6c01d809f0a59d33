// Stand-in for Minecraft's FontRenderer (Minecraft is not served; plain): measures text, six units a character as
// most of the default font's, and draws no glyphs.
package net.minecraft.client.gui;

public class FontRenderer {

    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        // Formatting codes count six units a character here too; Minecraft's width leaves them
        // out.
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }
}
