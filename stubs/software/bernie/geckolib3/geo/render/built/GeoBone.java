// Stand-in for GeckoLib 3's GeoBone (GeckoLib is not served): a bone with its pivot, its children and its pose
// (rotation in radians, position offset, scale); cubes are not kept.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {

    public GeoBone parent;
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;
    public float rotationPointX, rotationPointY, rotationPointZ;
    private float initialRotationX, initialRotationY, initialRotationZ;
    private float rotationX, rotationY, rotationZ;
    private float positionX, positionY, positionZ;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;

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

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public float getRotationY() {
        return rotationY;
    }

    @Override
    public float getRotationZ() {
        return rotationZ;
    }

    @Override
    public void setRotationX(float value) {
        rotationX = value;
    }

    @Override
    public void setRotationY(float value) {
        rotationY = value;
    }

    @Override
    public void setRotationZ(float value) {
        rotationZ = value;
    }

    @Override
    public float getPositionX() {
        return positionX;
    }

    @Override
    public float getPositionY() {
        return positionY;
    }

    @Override
    public float getPositionZ() {
        return positionZ;
    }

    @Override
    public void setPositionX(float value) {
        positionX = value;
    }

    @Override
    public void setPositionY(float value) {
        positionY = value;
    }

    @Override
    public void setPositionZ(float value) {
        positionZ = value;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    @Override
    public void setScaleX(float value) {
        scaleX = value;
    }

    @Override
    public void setScaleY(float value) {
        scaleY = value;
    }

    @Override
    public void setScaleZ(float value) {
        scaleZ = value;
    }
}
