// Stand-in for Minecraft's AbstractClientPlayer (Minecraft is not served): a player on the client.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {

    public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    public ResourceLocation func_110306_p() {
        // Always Steve's texture here; Minecraft returns the profile's downloaded skin once it is
        // loaded.
        return field_110314_b;
    }
}
