// Stand-in for ElegantNetworking's IPacketProvider (ElegantNetworking is not served): names a packet class and the
// mod whose channel carries it.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
