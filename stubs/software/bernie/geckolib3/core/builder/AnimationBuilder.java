// Stand-in for GeckoLib 3's AnimationBuilder (GeckoLib is not served): the animations a controller should play,
// each with whether it loops; two builders listing the same are equal.
package software.bernie.geckolib3.core.builder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimationBuilder {

    private final List<Map.Entry<String, Boolean>> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean loop) {
        animationList.add(new AbstractMap.SimpleImmutableEntry<>(animationName, loop));
        return this;
    }

    public List<Map.Entry<String, Boolean>> getRawAnimationList() {
        return animationList;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnimationBuilder && animationList.equals(((AnimationBuilder) other).animationList);
    }

    @Override
    public int hashCode() {
        return animationList.hashCode();
    }
}
