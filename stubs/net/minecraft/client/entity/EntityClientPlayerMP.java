// Stand-in for Minecraft's EntityClientPlayerMP (Minecraft is not served): the local player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {

    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }
}
