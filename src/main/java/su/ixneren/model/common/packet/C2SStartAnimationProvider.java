/*
 * Links the C2SStartAnimation packet class to this mod id so that the networking library can
 * register it.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SStartAnimationProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SStartAnimation.class;
    }

    @Override
    public String modid() {
        // Matches the id returned by the other providers in this package.
        return "metamodel";
    }
}
