// Stand-in for Minecraft's RenderManager (Minecraft is not served): entity classes to their renders, looked up
// through the superclasses, and the camera position.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager {

    public static RenderManager field_78727_a = new RenderManager();
    public static double field_78725_b, field_78726_c, field_78723_d;

    public Map field_78729_o = new HashMap();
    public float field_78735_i;

    @SuppressWarnings("unchecked")
    private RenderManager() {
        // Only EntityPlayer, and so its subclasses, is mapped here; Minecraft's manager maps every
        // vanilla entity kind.
        RenderPlayer player = new RenderPlayer();
        field_78729_o.put(EntityPlayer.class, player);
        player.func_76976_a(this);
    }

    public Render func_78713_a(Entity entity) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            Render render = (Render) field_78729_o.get(type);
            if (render != null) return render;
        }
        return null;
    }

    /**
     * renderEntityWithPosYaw: false when no render is mapped.
     */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render render = func_78713_a(entity);
        if (render == null) return false;
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        return true;
    }
}
