// Stand-in for Minecraft's TextureManager (Minecraft is not served): loads a PNG from the resources into a GL
// texture on first use; a missing one becomes a magenta and black checker, as in Minecraft.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureManager {

    private final SimpleReloadableResourceManager resources;
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    public TextureManager(SimpleReloadableResourceManager resources) {
        this.resources = resources;
    }

    public void func_110577_a(ResourceLocation location) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, func_110581_b(location).func_110552_b());
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        int id = textures.computeIfAbsent(location, this::load);
        return () -> id;
    }

    private int load(ResourceLocation location) {
        BufferedImage image;
        try (InputStream in = resources.open(location)) {
            image = ImageIO.read(in);
        } catch (IOException e) {
            // Two by two here; Minecraft's missing texture is 16 by 16 with 8-pixel squares.
            image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, 0xFFF800F8);
            image.setRGB(1, 1, 0xFFF800F8);
            image.setRGB(1, 0, 0xFF000000);
            image.setRGB(0, 1, 0xFF000000);
        }
        int width = image.getWidth(), height = image.getHeight();
        IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
        pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        // Always nearest filtering; Minecraft switches to linear when the texture's metadata asks
        // for blur.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        return id;
    }
}
