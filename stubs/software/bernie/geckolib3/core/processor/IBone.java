// Stand-in for GeckoLib 3's IBone (GeckoLib is not served): a bone's name and its pose.
package software.bernie.geckolib3.core.processor;

public interface IBone {

    String getName();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    void setRotationX(float value);

    void setRotationY(float value);

    void setRotationZ(float value);

    float getPositionX();

    float getPositionY();

    float getPositionZ();

    void setPositionX(float value);

    void setPositionY(float value);

    void setPositionZ(float value);

    void setScaleX(float value);

    void setScaleY(float value);

    void setScaleZ(float value);

    /**
     * Back to the pose of the model file.
     */
    void resetToInitialPose();
}
