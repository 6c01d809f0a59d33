// Stand-in for GeckoLib 3's animation ticker (GeckoLib is not served): each client tick advances the tick of every
// subscribed animation data, unless the game is paused and the data does not play while paused.
package software.bernie.geckolib3.animation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;

import software.bernie.geckolib3.core.manager.AnimationData;

public class AnimationTicker {

    public static final AnimationTicker INSTANCE = new AnimationTicker();

    private final List<AnimationData> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(AnimationData data) {
        subscribers.add(data);
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        boolean paused = Minecraft.func_71410_x().func_147113_T();
        for (AnimationData data : subscribers) {
            if (!paused || data.shouldPlayWhilePaused) data.tick++;
        }
    }
}
