// Stand-in for GeckoLib 3's GeoModel (GeckoLib is not served): the bone tree of one .geo.json.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GeoModel {

    public List<GeoBone> topLevelBones = new ArrayList<>();

    public Optional<GeoBone> getBone(String name) {
        for (GeoBone bone : topLevelBones) {
            Optional<GeoBone> found = bone.find(name);
            if (found.isPresent()) return found;
        }
        return Optional.empty();
    }
}
