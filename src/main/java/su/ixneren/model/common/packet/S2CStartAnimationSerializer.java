/*
 * Writes an S2CStartAnimation into a byte buffer and reads it back. Calls go from the public
 * methods through Generic to Concretic, which handles the UUID first and then the name.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CStartAnimation.class)
public class S2CStartAnimationSerializer implements ISerializer<S2CStartAnimation> {
	
	@Override
	public void serialize(S2CStartAnimation value, ByteBuf acc) {
		serialize_S2CStartAnimation_Generic(value, acc);
	}
	
	@Override
	public S2CStartAnimation unserialize(ByteBuf buf) {
		return unserialize_S2CStartAnimation_Generic(buf);
	}
	
	void serialize_S2CStartAnimation_Generic(S2CStartAnimation value, ByteBuf acc) {
		serialize_S2CStartAnimation_Concretic(value, acc);
	}
	
	S2CStartAnimation unserialize_S2CStartAnimation_Generic(ByteBuf buf) {
		return unserialize_S2CStartAnimation_Concretic(buf);
	}
	
	void serialize_S2CStartAnimation_Concretic(S2CStartAnimation value, ByteBuf acc) {
		// The field order here, UUID first and then the name, fixes the byte layout that
		// unserialize must read back.
		serialize_UUID_Generic(value.getPlayerUUID(), acc);
		serialize_String_Generic(value.getAnimationName(), acc);
	};
	
	S2CStartAnimation unserialize_S2CStartAnimation_Concretic(ByteBuf buf) {
		
		// Java evaluates constructor arguments from left to right, so the UUID is read before the
		// string, which matches the write order.
		S2CStartAnimation value = new S2CStartAnimation(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
		return value;
	}
}
