/*
 * Renderer for FakeClientPlayer. register maps that class to a new instance in RenderManager's
 * table and binds it to the manager. The empty func_96449_a override means the base RenderPlayer
 * version of that call does not run.
 */
package su.ixneren.model.client.render.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;

import su.ixneren.model.client.FakeClientPlayer;

public class MetaRenderPlayer extends RenderPlayer {

    public static void register() {
        MetaRenderPlayer render = new MetaRenderPlayer();
        RenderManager.field_78727_a.field_78729_o.put(FakeClientPlayer.class, render);
        render.func_76976_a(RenderManager.field_78727_a);
    }

    @Override
    protected void func_96449_a(AbstractClientPlayer p_96449_1_, double p_96449_2_, double p_96449_4_, double p_96449_6_, String p_96449_8_, float p_96449_9_, double p_96449_10_) {

    }
}
