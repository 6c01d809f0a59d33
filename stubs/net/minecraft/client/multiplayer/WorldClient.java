// Stand-in for Minecraft's WorldClient (Minecraft is not served).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {

    public WorldClient(int dimension) {
        super(dimension);
    }
}
