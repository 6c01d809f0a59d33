// Stand-in for Minecraft's RenderPlayer (Minecraft is not served; plain). It posts Forge's RenderPlayerEvent.Pre and,
// unless that is cancelled, does the vanilla part as far as binding the skin; the biped model itself is not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends Render {

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        AbstractClientPlayer player = (AbstractClientPlayer) entity;
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks))) return;
        func_110776_a(func_110775_a(player));
        // The name-tag call draws nothing here, and no RenderPlayerEvent.Post follows, unlike
        // Minecraft.
        func_96449_a(player, x, y, z, player.func_70005_c_(), 0.02666667F, 0);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return ((AbstractClientPlayer) entity).func_110306_p();
    }

    /**
     * The name tag above the player.
     */
    protected void func_96449_a(AbstractClientPlayer player, double x, double y, double z, String name, float scale, double distance) {
    }

    /**
     * renderFirstPersonArm: the local player's arm when its hand is empty.
     */
    public void func_82441_a(EntityPlayer player) {
        // Only binds the skin here; Minecraft also draws the right arm.
        func_110776_a(func_110775_a(player));
    }
}
