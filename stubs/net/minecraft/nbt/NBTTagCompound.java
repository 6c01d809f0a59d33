// Stand-in for Minecraft's NBTTagCompound (Minecraft is not served): named strings, bytes, ints, doubles and nested
// compounds, with Minecraft's binary form (see CompressedStreamTools).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {

    private static final byte END = 0, BYTE = 1, INT = 3, DOUBLE = 6, STRING = 8, COMPOUND = 10;

    private final Map<String, Object> tagMap = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        tagMap.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tagMap.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        Object value = tagMap.get(key);
        return value instanceof Byte && (Byte) value != 0;
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = tagMap.get(key);
        // Only an int tag is read here; Minecraft converts any numeric tag, so a byte or double
        // under the key gives its value there but 0 here.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, value);
    }

    public double func_74769_h(String key) {
        Object value = tagMap.get(key);
        return value instanceof Double ? (Double) value : 0;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            Object value = entry.getValue();
            byte type = value instanceof Byte ? BYTE : value instanceof Integer ? INT : value instanceof Double ? DOUBLE
                    : value instanceof String ? STRING : COMPOUND;
            out.writeByte(type);
            out.writeUTF(entry.getKey());
            switch (type) {
                case BYTE: out.writeByte((Byte) value); break;
                case INT: out.writeInt((Integer) value); break;
                case DOUBLE: out.writeDouble((Double) value); break;
                case STRING: out.writeUTF((String) value); break;
                default: ((NBTTagCompound) value).write(out);
            }
        }
        out.writeByte(END);
    }

    void read(DataInput in) throws IOException {
        for (byte type; (type = in.readByte()) != END; ) {
            String key = in.readUTF();
            switch (type) {
                case BYTE: tagMap.put(key, in.readByte()); break;
                case INT: tagMap.put(key, in.readInt()); break;
                case DOUBLE: tagMap.put(key, in.readDouble()); break;
                case STRING: tagMap.put(key, in.readUTF()); break;
                case COMPOUND:
                    NBTTagCompound compound = new NBTTagCompound();
                    compound.read(in);
                    tagMap.put(key, compound);
                    break;
                // Short, long, float, list and array tags, which Minecraft reads, end the read
                // with this exception here.
                default: throw new IOException("Unknown NBT tag type " + type);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) other).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        return tagMap.toString();
    }
}
