// Stand-in for Minecraft's OpenGlHelper (Minecraft is not served): texture units, lightmap coordinates and blending.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class OpenGlHelper {

    public static int field_77478_a = GL13.GL_TEXTURE0;
    public static int field_77476_b = GL13.GL_TEXTURE1;

    public static void func_77473_a(int texture) {
        GL13.glActiveTexture(texture);
    }

    public static void func_77475_a(int target, float x, float y) {
        GL13.glMultiTexCoord2f(target, x, y);
    }

    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        // Always the GL 1.4 call here; Minecraft falls back to plain glBlendFunc where GL 1.4 is
        // missing.
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }
}
