// Stand-in for ElegantNetworking's ISerializer (ElegantNetworking is not served): writes a packet into a ByteBuf and
// reads it back, with the helpers for the field types the packets use.
package hohserg.elegant.networking.impl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<A> {

    void serialize(A value, ByteBuf acc);

    A unserialize(ByteBuf buf);

    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_UUID_Generic(UUID value, ByteBuf acc) {
        acc.writeLong(value.getMostSignificantBits());
        acc.writeLong(value.getLeastSignificantBits());
    }

    default UUID unserialize_UUID_Generic(ByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }

    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf acc) {
        try {
            CompressedStreamTools.func_74800_a(value, new ByteBufOutputStream(acc));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
