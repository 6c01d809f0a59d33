// Stand-in for Minecraft's EntityPlayer (Minecraft is not served): a player is identified by its profile's id.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

    private final GameProfile field_146106_i;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_146106_i = profile;
        field_96093_i = profile.getId();
        field_70129_M = 1.62F;
    }

    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    public void func_145747_a(IChatComponent message) {
    }

    public boolean func_70003_b(int permissionLevel, String command) {
        return false;
    }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5), (int) Math.floor(field_70161_v));
    }
}
