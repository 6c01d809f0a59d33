// Stand-in for Minecraft's EntityLivingBase (Minecraft is not served): rotations, arm swing and limb swing.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Unlike Minecraft, whose update also moves, damages and ages the entity, this stub's update only
 * advances limb swing and arm swing.
 */
public abstract class EntityLivingBase extends Entity {

    public float field_70733_aJ;
    public boolean field_82175_bq;
    public int field_110158_av;
    public float field_70761_aq, field_70759_as, field_70758_at;
    public float field_70754_ba, field_70721_aZ;

    public EntityLivingBase(World world) {
        super(world);
    }

    /**
     * Starts an arm swing, which runs over six ticks.
     */
    public void func_71038_i() {
        if (!field_82175_bq || field_110158_av >= 3 || field_110158_av < 0) {
            field_110158_av = -1;
            field_82175_bq = true;
        }
    }

    @Override
    public void func_70071_h_() {
        double dx = field_70165_t - field_70142_S;
        double dz = field_70161_v - field_70136_U;
        float moved = Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4F, 1F);
        field_70721_aZ += (moved - field_70721_aZ) * 0.4F;
        field_70754_ba += field_70721_aZ;
        if (field_82175_bq && ++field_110158_av >= 6) {
            field_110158_av = 0;
            field_82175_bq = false;
        } else if (!field_82175_bq) {
            field_110158_av = 0;
        }
        field_70733_aJ = field_110158_av / 6F;
        field_70758_at = field_70759_as;
        super.func_70071_h_();
    }
}
