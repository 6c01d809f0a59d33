// Stand-in for FML's FMLPreInitializationEvent (Forge is not served).
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {

    public FMLPreInitializationEvent(Side side) {
        super(side);
    }
}
