// Stand-in for Minecraft's Tessellator (Minecraft is not served): collects vertices with their texture coordinates
// and colour, and sends them to GL on draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {

    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();
    private int drawMode;
    private boolean hasTexture, hasColor;
    private double u, v;
    private float red, green, blue, alpha;

    public void func_78382_b() {
        func_78371_b(GL11.GL_QUADS);
    }

    public void func_78371_b(int mode) {
        // Minecraft throws when drawing has already begun; a second start here just drops the
        // vertices collected so far.
        vertices.clear();
        drawMode = mode;
        hasTexture = false;
        hasColor = false;
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {
        hasColor = true;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void func_78378_d(int rgb) {
        func_78369_a((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F, 1F);
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        hasTexture = true;
        this.u = u;
        this.v = v;
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[]{x, y, z, u, v, red, green, blue, alpha, hasTexture ? 1 : 0, hasColor ? 1 : 0});
    }

    /**
     * Returns the count of vertices drawn.
     */
    public int func_78381_a() {
        // There is no check that drawing was started; Minecraft throws when draw is called without
        // it.
        GL11.glBegin(drawMode);
        for (double[] vertex : vertices) {
            if (vertex[9] != 0) GL11.glTexCoord2d(vertex[3], vertex[4]);
            if (vertex[10] != 0) GL11.glColor4f((float) vertex[5], (float) vertex[6], (float) vertex[7], (float) vertex[8]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        func_78371_b(drawMode);
        return count;
    }
}
