// Stand-in for FML's FMLInitializationEvent (Forge is not served).
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLStateEvent {

    public FMLInitializationEvent(Side side) {
        super(side);
    }
}
