// Stand-in for GeckoLib 3's Animation (GeckoLib is not served): a named animation of an .animation.json file, its
// length in ticks and whether it loops; keyframes are not read.
package software.bernie.geckolib3.core.builder;

public class Animation {

    public String animationName;
    public double animationLength;
    public boolean loop;
}
