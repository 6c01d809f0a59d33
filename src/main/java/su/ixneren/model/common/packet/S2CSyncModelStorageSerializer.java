/*
 * Writes an S2CSyncModelStorage into a byte buffer and reads it back. The public methods delegate
 * through Generic to Concretic, which writes and reads a UUID followed by an NBT compound.
 */
package su.ixneren.model.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CSyncModelStorage.class)
public class S2CSyncModelStorageSerializer implements ISerializer<S2CSyncModelStorage> {
	
	@Override
	public void serialize(S2CSyncModelStorage value, ByteBuf acc) {
		serialize_S2CSyncModelStorage_Generic(value, acc);
	}
	
	@Override
	public S2CSyncModelStorage unserialize(ByteBuf buf) {
		return unserialize_S2CSyncModelStorage_Generic(buf);
	}
	
	void serialize_S2CSyncModelStorage_Generic(S2CSyncModelStorage value, ByteBuf acc) {
		serialize_S2CSyncModelStorage_Concretic(value, acc);
	}
	
	S2CSyncModelStorage unserialize_S2CSyncModelStorage_Generic(ByteBuf buf) {
		return unserialize_S2CSyncModelStorage_Concretic(buf);
	}
	
	void serialize_S2CSyncModelStorage_Concretic(S2CSyncModelStorage value, ByteBuf acc) {
		serialize_UUID_Generic(value.getPlayerUUID(), acc);
		// The UUID goes first and the storage NBT second, and unserialize must keep this exact
		// order.
		serialize_NBTTagCompound_Generic(value.getNbt(), acc);
	};
	
	S2CSyncModelStorage unserialize_S2CSyncModelStorage_Concretic(ByteBuf buf) {
		
		// Arguments are evaluated from left to right, so the UUID is read before the NBT compound,
		// which matches the order written.
		S2CSyncModelStorage value = new S2CSyncModelStorage(unserialize_UUID_Generic(buf), unserialize_NBTTagCompound_Generic(buf));
		return value;
	}
}
