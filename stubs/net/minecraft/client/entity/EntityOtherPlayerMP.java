// Stand-in for Minecraft's EntityOtherPlayerMP (Minecraft is not served): another player as a client sees it.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {

    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
        field_70129_M = 0F;
    }
}
