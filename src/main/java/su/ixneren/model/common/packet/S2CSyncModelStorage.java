/*
 * Carries one player's model storage as NBT from the server, and the client loads it into that
 * player's local storage.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.model.common.storage.ModelStorage;

@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class S2CSyncModelStorage implements ServerToClientPacket {
    UUID playerUUID;
    NBTTagCompound nbt;

    @Override
    public void onReceive(Minecraft mc) {
        // The client's own player is matched first; any other UUID is looked up in the client
        // world.
        EntityPlayer player = mc.field_71439_g.func_110124_au().equals(playerUUID) ? mc.field_71439_g : mc.field_71441_e.func_152378_a(playerUUID);
        // If the player isn't found, the update is simply dropped.
        if (player != null)
            ModelStorage.get(player).loadNBTData(nbt);
    }
}
