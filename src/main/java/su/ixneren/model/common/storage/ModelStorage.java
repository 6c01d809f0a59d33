/*
 * Keeps a player's model name and enable flag as Forge extended properties under the metaModel
 * key, attached on the first get or by register. The values move through NBT in saveNBTData and
 * loadNBTData, and clone copies them between two player instances through a fresh compound. The
 * setters don't mark the storage dirty, so a change reaches clients only after markDirty and then
 * sync, or when sync sees a new dimension.
 */
package su.ixneren.model.common.storage;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

import su.ixneren.model.common.packet.S2CSyncModelStorage;

@Accessors(chain = true)
public class ModelStorage implements IExtendedEntityProperties {

    private ModelStorage(int lastDimensionId) {
        this.lastDimensionId = lastDimensionId;
    }


    /**
     * Registers a storage when none is attached, so it returns an instance for any player.
     */
    public static ModelStorage get(EntityPlayer player) {
        ModelStorage data = (ModelStorage) player.getExtendedProperties(MAIN_TAG);
        return (data == null) ? ModelStorage.register(player) : data;
    }

    public static ModelStorage register(EntityPlayer player) {
        ModelStorage data = new ModelStorage(player.field_71093_bK);
        player.registerExtendedProperties(ModelStorage.MAIN_TAG, data);
        // Marking a new storage dirty makes the next sync send its defaults, an empty name and
        // false.
        data.markDirty();
        return data;
    }

    public static void clone(EntityPlayer original, EntityPlayer current) {
        // If either argument is null, nothing is copied; otherwise each player gets a storage if
        // it had none.
        if (original == null || current == null) return;

        NBTTagCompound nbt = new NBTTagCompound();
        ModelStorage.get(original)
            .saveNBTData(nbt);

        ModelStorage.get(current).loadNBTData(nbt);
    }

    public static final String MAIN_TAG = "metaModel";

    @Getter
    @Setter
    private String modelName = "";

    @Getter
    @Setter
    private boolean enable;

    private boolean dirty;

    private transient int lastDimensionId;

    public ModelStorage markDirty() {
        this.dirty = true;
        return this;
    }

    /**
     * Sends this storage to every client when it is dirty, or when its player changed dimension, since the
     * client rebuilds its player then.
     */
    public void sync(EntityPlayer player) {
        // For example, with dirty false, lastDimensionId 0 and the player now in dimension -1, it
        // sends and stores -1.
        if (!dirty && lastDimensionId == player.field_71093_bK) return;
        dirty = false;
        lastDimensionId = player.field_71093_bK;
        NBTTagCompound nbt = new NBTTagCompound();
        saveNBTData(nbt);
        new S2CSyncModelStorage(player.func_110124_au(), nbt).sendToClients();
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        compound.func_74778_a("modelName", modelName);
        compound.func_74757_a("enable", enable);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        modelName = compound.func_74779_i("modelName");
        this.enable = compound.func_74767_n("enable");
    }

    @Override
    public void init(Entity entity, World world) {

    }
}
