// Stand-in for Minecraft's Framebuffer (Minecraft is not served): a GL frame buffer object with one colour texture.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class Framebuffer {

    public int field_147621_c, field_147618_d;
    public int field_147622_a, field_147620_b;
    public int field_147616_f, field_147617_g;

    public Framebuffer(int width, int height, boolean useDepth) {
        field_147621_c = field_147622_a = width;
        field_147618_d = field_147620_b = height;
        // useDepth is ignored, so no depth buffer is attached; Minecraft adds a depth render
        // buffer when it is true.
        field_147617_g = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        field_147616_f = GL30.glGenFramebuffers();
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, field_147617_g, 0);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    public void func_147610_a(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, field_147616_f);
        if (setViewport) GL11.glViewport(0, 0, field_147622_a, field_147620_b);
    }

    public void func_147609_e() {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
    }

    public void func_147612_c() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
    }

    public void func_147606_d() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }
}
