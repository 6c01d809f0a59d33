// Stand-in for GeckoLib 3's AnimationFile (GeckoLib is not served): the animations of one .animation.json.
package software.bernie.geckolib3.file;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.builder.Animation;

public class AnimationFile {

    private final Map<String, Animation> animations = new LinkedHashMap<>();

    public void putAnimation(String name, Animation animation) {
        animations.put(name, animation);
    }

    public Animation getAnimation(String name) {
        return animations.get(name);
    }

    public Collection<Animation> getAllAnimations() {
        return animations.values();
    }
}
