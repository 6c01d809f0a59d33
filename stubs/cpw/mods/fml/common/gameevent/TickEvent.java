// Stand-in for FML's TickEvent (Forge is not served): posted on the FML bus at the start and end of each tick.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent extends Event {

    public enum Phase {
        START, END
    }

    public final Side side;
    public final Phase phase;

    public TickEvent(Side side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(Side.CLIENT, phase);
        }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final EntityPlayer player;

        /**
         * The side is passed in here, while FML derives it from whether the player is an
         * EntityPlayerMP.
         */
        public PlayerTickEvent(Side side, Phase phase, EntityPlayer player) {
            super(side, phase);
            this.player = player;
        }
    }
}
