// Stand-in for GeckoLib 3's GeoBone (GeckoLib is not served): a bone with its pivot, its children and its pose
// (rotation in radians, position offset, scale); cubes are not kept.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Getter;
import lombok.Setter;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {

    public List<GeoBone> childBones = new ArrayList<>();
    public String name;
    public float rotationPointX, rotationPointY, rotationPointZ;
    private float initialRotationX, initialRotationY, initialRotationZ;
    @Getter
    @Setter
    private float rotationX, rotationY, rotationZ;
    @Getter
    @Setter
    private float positionX, positionY, positionZ;
    @Getter
    @Setter
    private float scaleX = 1, scaleY = 1, scaleZ = 1;

    /**
     * Takes its name, pivot and starting rotation here, while GeckoLib's GeoBone is made empty and
     * filled in by its model builder.
     */
    public GeoBone(String name, float[] pivot, float[] rotation) {
        this.name = name;
        rotationPointX = pivot[0];
        rotationPointY = pivot[1];
        rotationPointZ = pivot[2];
        rotationX = initialRotationX = rotation[0];
        rotationY = initialRotationY = rotation[1];
        rotationZ = initialRotationZ = rotation[2];
    }

    Optional<GeoBone> find(String boneName) {
        if (name.equals(boneName)) return Optional.of(this);
        for (GeoBone child : childBones) {
            Optional<GeoBone> found = child.find(boneName);
            if (found.isPresent()) return found;
        }
        return Optional.empty();
    }

    @Override
    public void resetToInitialPose() {
        rotationX = initialRotationX;
        rotationY = initialRotationY;
        rotationZ = initialRotationZ;
        positionX = positionY = positionZ = 0;
        scaleX = scaleY = scaleZ = 1;
    }

    @Override
    public String getName() {
        return name;
    }
}
