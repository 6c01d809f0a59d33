package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.model.common.storage.ModelStorage;

@Value
@ElegantPacket
public class C2SSetModelName implements ClientToServerPacket {
    String modelName;

    /**
     * The sender's storage takes the name; marking it dirty syncs it to every client.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        ModelStorage.get(player).setModelName(modelName).markDirty();
    }
}
