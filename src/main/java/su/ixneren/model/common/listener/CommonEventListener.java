package su.ixneren.model.common.listener;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import su.ixneren.model.common.storage.ModelStorage;

@SuppressWarnings("unused")
public class CommonEventListener {

    /**
     * Registers storage for each player entity at construction, before any sync packet or clone
     * uses it.
     */
    @SubscribeEvent
    public void onEntityConstruct(EntityEvent.EntityConstructing event) {
        Entity entity = event.entity;
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            ModelStorage.register(player);
        }
    }

    /**
     * Carries model storage from the old player entity over to its replacement.
     */
    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        ModelStorage.clone(event.original, event.entityPlayer);
    }

    /**
     * On the server, sends each player's storage to the clients when it needs it.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.side.isServer()) {
            ModelStorage.get(event.player).sync(event.player);
        }
    }

    /**
     * A player who joins holds none of the other storages yet, so those of the players in its world are sent
     * again.
     */
    @SubscribeEvent
    public void onLogin(PlayerLoggedInEvent event) {
        markWorldDirty(event.player);
    }

    /**
     * Likewise for the players of the world a player arrives in.
     */
    @SubscribeEvent
    public void onChangedDimension(PlayerChangedDimensionEvent event) {
        markWorldDirty(event.player);
    }

    private void markWorldDirty(EntityPlayer arriving) {
        for (Object player : arriving.field_70170_p.field_73010_i) {
            ModelStorage.get((EntityPlayer) player).markDirty();
        }
    }
}
