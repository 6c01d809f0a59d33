// Stand-in for FML's FMLPostInitializationEvent (Forge is not served).
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent {

    public FMLPostInitializationEvent(Side side) {
        super(side);
    }
}
