// Stand-in for Minecraft's Render (Minecraft is not served): draws one kind of entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {

    protected RenderManager field_76990_c;

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /**
     * The entity's texture.
     */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    public void func_76976_a(RenderManager renderManager) {
        field_76990_c = renderManager;
    }

    protected void func_110776_a(ResourceLocation texture) {
        // Binds through the client set by func_71384_a, not through the render manager's texture
        // manager as in Minecraft.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }
}
