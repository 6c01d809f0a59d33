/*
 * Writes a C2SSetModelName into a byte buffer and reads it back. Each public method passes through
 * a Generic step to a Concretic step, where the packet's single string field is handled.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SSetModelName.class)
public class C2SSetModelNameSerializer implements ISerializer<C2SSetModelName> {
	
	@Override
	public void serialize(C2SSetModelName value, ByteBuf acc) {
		serialize_C2SSetModelName_Generic(value, acc);
	}
	
	@Override
	public C2SSetModelName unserialize(ByteBuf buf) {
		return unserialize_C2SSetModelName_Generic(buf);
	}
	
	void serialize_C2SSetModelName_Generic(C2SSetModelName value, ByteBuf acc) {
		serialize_C2SSetModelName_Concretic(value, acc);
	}
	
	C2SSetModelName unserialize_C2SSetModelName_Generic(ByteBuf buf) {
		return unserialize_C2SSetModelName_Concretic(buf);
	}
	
	void serialize_C2SSetModelName_Concretic(C2SSetModelName value, ByteBuf acc) {
		// The model name is the packet's only field, so the bytes written are just that string.
		serialize_String_Generic(value.getModelName(), acc);
	};
	
	C2SSetModelName unserialize_C2SSetModelName_Concretic(ByteBuf buf) {
		
		// Reading must follow the write order; here a single string is read and rebuilds the whole
		// packet.
		C2SSetModelName value = new C2SSetModelName(unserialize_String_Generic(buf));
		return value;
	}
}
