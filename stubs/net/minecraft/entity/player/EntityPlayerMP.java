// Stand-in for Minecraft's EntityPlayerMP (Minecraft is not served): the server's player, linked in-process to the
// client it plays on (in place of a network connection).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {

    public final MinecraftServer field_71133_b;
    /**
     * Unlike Minecraft, which holds a network handler here, this stub holds the client in the same
     * JVM.
     */
    public final Minecraft connection;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, Minecraft connection) {
        super(world, profile);
        field_71133_b = server;
        this.connection = connection;
        field_70129_M = 0F;
    }
}
