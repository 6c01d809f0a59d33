package su.ixneren.model.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

@Value
@ElegantPacket
public class C2SSetModelName implements ClientToServerPacket {
    String modelName;
}
