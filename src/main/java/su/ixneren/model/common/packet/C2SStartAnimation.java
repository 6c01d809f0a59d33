/*
 * A client asks the server to start a named animation, and the server passes the request on to all
 * clients.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

@Value
@ElegantPacket
public class C2SStartAnimation implements ClientToServerPacket {
    String animationName;

    /**
     * Every client plays the sender's emote.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        // The UUID is taken from the server-side sender entity, so the client's packet carries
        // only the animation name.
        new S2CStartAnimation(player.func_110124_au(), animationName).sendToClients();
    }
}
