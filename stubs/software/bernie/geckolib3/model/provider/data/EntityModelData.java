// Stand-in for GeckoLib 3's EntityModelData (GeckoLib is not served): head angles in degrees, given to predicates.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {

    public float headPitch;
    public float netHeadYaw;
}
