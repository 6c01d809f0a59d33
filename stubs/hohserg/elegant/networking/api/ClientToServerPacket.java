// Stand-in for ElegantNetworking's ClientToServerPacket (ElegantNetworking is not served): sent by the client,
// received on the server with the sending player.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {

    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
