/*
 * Writes a C2SStartAnimation into a byte buffer and reads it back. Each public entry point goes
 * through a Generic step to a Concretic step, where the one string field is handled.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SStartAnimation.class)
public class C2SStartAnimationSerializer implements ISerializer<C2SStartAnimation> {
	
	@Override
	public void serialize(C2SStartAnimation value, ByteBuf acc) {
		serialize_C2SStartAnimation_Generic(value, acc);
	}
	
	@Override
	public C2SStartAnimation unserialize(ByteBuf buf) {
		return unserialize_C2SStartAnimation_Generic(buf);
	}
	
	void serialize_C2SStartAnimation_Generic(C2SStartAnimation value, ByteBuf acc) {
		serialize_C2SStartAnimation_Concretic(value, acc);
	}
	
	C2SStartAnimation unserialize_C2SStartAnimation_Generic(ByteBuf buf) {
		return unserialize_C2SStartAnimation_Concretic(buf);
	}
	
	void serialize_C2SStartAnimation_Concretic(C2SStartAnimation value, ByteBuf acc) {
		// Only the animation name goes on the wire; the server adds the sender's identity when the
		// packet arrives.
		serialize_String_Generic(value.getAnimationName(), acc);
	};
	
	C2SStartAnimation unserialize_C2SStartAnimation_Concretic(ByteBuf buf) {
		
		// A single string is read, in the same order it was written, and it alone rebuilds the
		// packet.
		C2SStartAnimation value = new C2SStartAnimation(unserialize_String_Generic(buf));
		return value;
	}
}
