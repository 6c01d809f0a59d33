// Stand-in for Minecraft's WorldServer (Minecraft is not served).
package net.minecraft.world;

public class WorldServer extends World {

    public WorldServer(int dimension) {
        super(dimension);
    }
}
