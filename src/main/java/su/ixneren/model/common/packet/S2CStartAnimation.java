/*
 * The server tells a client that some player started an animation. The receiving client records
 * the animation name in a shared map keyed by that player's UUID.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.model.client.util.AbstractClientPlayerUtils;

@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class S2CStartAnimation implements ServerToClientPacket {
    UUID playerUUID;
    String animationName;

    @Override
    public void onReceive(Minecraft mc) {
        // The name is stored whether or not this player is loaded on the receiving client, because
        // no lookup is done here.
        AbstractClientPlayerUtils.player2anim.put(playerUUID, animationName);
    }
}
