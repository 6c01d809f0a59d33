// Stand-in for Minecraft's IIcon (Minecraft is not served): a sprite's texture coordinates in its atlas.
package net.minecraft.util;

/**
 * Only the four bounds, unlike Minecraft's icon, which also gives size, name and interpolated
 * coordinates.
 */
public interface IIcon {

    float func_94209_e();

    float func_94212_f();

    float func_94206_g();

    float func_94210_h();
}
