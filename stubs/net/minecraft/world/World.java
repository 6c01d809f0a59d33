// Stand-in for Minecraft's World (Minecraft is not served): one dimension of a flat world, holding its players.
package net.minecraft.world;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public abstract class World {

    /**
     * The y of the flat world's surface.
     */
    public static final int SURFACE = 64;

    public final int dimension;
    public List field_73010_i = new CopyOnWriteArrayList();

    public World(int dimension) {
        this.dimension = dimension;
    }

    public int func_72976_f(int x, int z) {
        return SURFACE;
    }

    /**
     * Only players are kept, and no EntityJoinWorldEvent is posted; Forge's world lists every
     * entity and lets that event cancel the spawn.
     */
    @SuppressWarnings("unchecked")
    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) field_73010_i.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        field_73010_i.remove(entity);
    }

    public EntityPlayer func_152378_a(UUID uuid) {
        for (Object player : field_73010_i) {
            if (uuid.equals(((EntityPlayer) player).func_110124_au())) return (EntityPlayer) player;
        }
        return null;
    }
}
