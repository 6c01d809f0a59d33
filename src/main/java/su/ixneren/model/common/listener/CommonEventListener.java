package su.ixneren.model.common.listener;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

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
}
