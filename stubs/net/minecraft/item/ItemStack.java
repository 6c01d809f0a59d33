// Stand-in for Minecraft's ItemStack (Minecraft is not served): the stand-in has no items, so a stack holds nothing.
package net.minecraft.item;

/**
 * Empty, unlike Minecraft's stack of an item, a count and damage.
 */
public class ItemStack {
}
