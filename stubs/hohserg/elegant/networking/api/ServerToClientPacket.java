// Stand-in for ElegantNetworking's ServerToClientPacket (ElegantNetworking is not served): sent by the server,
// received on a client.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendToClient(this, player);
    }

    default void sendToClients() {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().getPlayers()) sendToPlayer(player);
    }
}
