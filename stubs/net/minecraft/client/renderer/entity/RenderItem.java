// Stand-in for Minecraft's RenderItem (Minecraft is not served; plain): the stand-in has no items to draw.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {

    /**
     * Empty here; Minecraft draws the item and its glint.
     */
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
    }
}
