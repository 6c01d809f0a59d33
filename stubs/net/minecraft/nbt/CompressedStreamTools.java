// Stand-in for Minecraft's CompressedStreamTools (Minecraft is not served): a compound as a root tag, in
// Minecraft's binary form (type 10, empty name, the named tags, an end tag).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {

    public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        compound.write(out);
    }

    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        NBTTagCompound compound = new NBTTagCompound();
        compound.read(in);
        return compound;
    }
}
