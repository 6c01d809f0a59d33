// Stand-in for GeckoLib 3's GeoModelProvider (GeckoLib is not served): where a model's files are.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class GeoModelProvider<T> {

    public double seekTime;
    public boolean shouldCrashOnMissing = false;

    /**
     * The loaded model, or null when there is none at that location.
     */
    public GeoModel getModel(ResourceLocation location) {
        return GeckoLibCache.getInstance().getGeoModels().get(location);
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
