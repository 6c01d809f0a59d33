/*
 * Lists the GeckoLib geo models and animations in the metamodel namespace. Model names are scanned
 * from GeckoLibCache once and kept until dropModels clears them. Animation lookups go through the
 * shared MetaEntityGeoModel.INSTANCE: they set its current name first and leave it set afterwards.
 */
package su.ixneren.model.client.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import lombok.experimental.UtilityClass;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.file.AnimationFile;
import software.bernie.geckolib3.resource.GeckoLibCache;

import su.ixneren.model.client.render.entity.MetaEntityGeoModel;

@UtilityClass
public class MetaGeckoUtils {
    /**
     * Null means not yet collected or dropped; getModels fills it on demand.
     */
    private List<String> models;

    public void dropModels() {
        models = null;
    }

    public List<String> getModels() {
        if (models == null) {
            models = collectModels();
        }
        return models;
    }

    private List<String> collectModels() {
        ArrayList<String> list = new ArrayList<>();

        for (ResourceLocation resourceLocation : GeckoLibCache.getInstance().getGeoModels().keySet()) {
            // Only keys whose func_110624_b equals metamodel are considered. Each such
            // func_110623_a value is printed, including ones the filter below rejects.
            if ("metamodel".equals(resourceLocation.func_110624_b())) {
                String path = resourceLocation.func_110623_a();
                System.out.println(path);
                if (path.startsWith("models/") && path.endsWith(".geo.json")) {
                    // Removes the seven-character "models/" prefix and the nine-character
                    // ".geo.json" suffix, so models/cat/tiger.geo.json yields cat/tiger.
                    list.add(path.substring(7, path.length() - 9));
                }
            }
        }

        return list;
    }

    public List<String> collectAnimations(String modelName) {
        MetaEntityGeoModel.INSTANCE.setCurrentName(modelName);
        // The location is requested from the same instance whose name was just set, so these two
        // calls must stay in this order.
        ResourceLocation fileLocation = MetaEntityGeoModel.INSTANCE.getAnimationFileLocation(null);
        AnimationFile animationFile = GeckoLibCache.getInstance().getAnimationSync(fileLocation);
        // A model without a cached animation file gives an immutable empty list.
        if (animationFile == null) return Collections.emptyList();

        ArrayList<String> list = new ArrayList<>();
        for (Animation anim : animationFile.getAllAnimations()) {
            list.add(anim.animationName);
        }
        return list;
    }

    public void tryCollectAnimationsAsync(String modelName, Consumer<AnimationFile> callback) {
        MetaEntityGeoModel.INSTANCE.setCurrentName(modelName);
        GeckoLibCache.getInstance().getAnimationAsync(MetaEntityGeoModel.INSTANCE.getAnimationFileLocation(null), callback);
    }
}
