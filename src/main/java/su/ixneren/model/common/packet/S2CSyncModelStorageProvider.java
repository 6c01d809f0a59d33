/*
 * Links the S2CSyncModelStorage packet class to this mod id so that the networking library can
 * register it.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CSyncModelStorageProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CSyncModelStorage.class;
    }

    @Override
    public String modid() {
        // This id is shared with the other providers in this package.
        return "metamodel";
    }
}
