// Stand-in for Minecraft's Entity (Minecraft is not served; SRG names as the mod calls them). The constructor posts
// Forge's EntityConstructing, extended properties are kept per entity and saved with its NBT.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {

    private static int nextEntityID;

    private final int field_145783_c = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A;
    public float field_70129_M;
    public boolean field_70122_E;
    public int field_71093_bK;
    protected UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking, sprinting;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<>();

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) field_71093_bK = world.dimension;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties properties : extendedProperties.values()) properties.init(this, world);
    }

    public int func_145782_y() {
        return field_145783_c;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /**
     * Places the entity without movement since the last tick.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70142_S = x;
        field_70137_T = y;
        field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /**
     * The tick: the position of this tick becomes the last one, and the entity is on the ground when its feet are
     * at or below the flat world's surface.
     */
    public void func_70071_h_() {
        // Minecraft's tick also moves the entity and handles fire, water and the void; here it
        // only keeps the last position and finds onGround.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        field_70122_E = field_70163_u - field_70129_M <= field_70170_p.func_72976_f((int) Math.floor(field_70165_t), (int) Math.floor(field_70161_v));
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        extendedProperties.put(identifier, properties);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) {
        return extendedProperties.get(identifier);
    }

    public void func_70109_d(NBTTagCompound compound) {
        // Position is saved as PosX, PosY and PosZ here; Minecraft writes one Pos list of three
        // doubles, plus rotation, motion and more.
        compound.func_74780_a("PosX", field_70165_t);
        compound.func_74780_a("PosY", field_70163_u - field_70129_M);
        compound.func_74780_a("PosZ", field_70161_v);
        compound.func_74768_a("Dimension", field_71093_bK);
        for (IExtendedEntityProperties properties : extendedProperties.values()) properties.saveNBTData(compound);
    }

    public void func_70020_e(NBTTagCompound compound) {
        // Yaw and pitch come back as zero here; Minecraft restores them from the saved Rotation
        // list.
        func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY") + field_70129_M, compound.func_74769_h("PosZ"), 0F, 0F);
        field_71093_bK = compound.func_74762_e("Dimension");
        for (IExtendedEntityProperties properties : extendedProperties.values()) properties.loadNBTData(compound);
    }
}
