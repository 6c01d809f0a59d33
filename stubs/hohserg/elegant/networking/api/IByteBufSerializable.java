// Stand-in for ElegantNetworking's IByteBufSerializable (ElegantNetworking is not served): a packet.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
