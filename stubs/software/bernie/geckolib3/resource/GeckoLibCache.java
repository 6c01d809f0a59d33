// Stand-in for GeckoLib 3's GeckoLibCache (GeckoLib is not served): reads every *.geo.json (bones: name, parent,
// pivot, rotation) and *.animation.json (animation names, loop, length) from the resources.
package software.bernie.geckolib3.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.file.AnimationFile;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeckoLibCache {

    private static final GeckoLibCache INSTANCE = new GeckoLibCache();

    private SimpleReloadableResourceManager resources;
    private final Map<ResourceLocation, GeoModel> geoModels = new ConcurrentHashMap<>();
    private final Map<ResourceLocation, AnimationFile> animations = new ConcurrentHashMap<>();

    public static GeckoLibCache getInstance() {
        return INSTANCE;
    }

    public Map<ResourceLocation, GeoModel> getGeoModels() {
        return geoModels;
    }

    public void reload(SimpleReloadableResourceManager resourceManager) {
        resources = resourceManager;
        geoModels.clear();
        animations.clear();
        try {
            for (ResourceLocation location : resources.list(".geo.json")) {
                geoModels.put(location, loadModel(read(location)));
            }
            for (ResourceLocation location : resources.list(".animation.json")) {
                animations.put(location, loadAnimations(read(location)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load the GeckoLib resources", e);
        }
    }

    /**
     * The animation file, read now when it is not loaded yet; null when there is none.
     */
    public AnimationFile getAnimationSync(ResourceLocation location) {
        AnimationFile file = animations.get(location);
        if (file != null) return file;
        try {
            file = loadAnimations(read(location));
        } catch (IOException e) {
            return null;
        }
        animations.put(location, file);
        return file;
    }

    /**
     * Reads the animation file off the calling thread and hands it (or null) to the callback there.
     */
    public void getAnimationAsync(ResourceLocation location, Consumer<AnimationFile> callback) {
        CompletableFuture.runAsync(() -> callback.accept(getAnimationSync(location)));
    }

    private JsonObject read(ResourceLocation location) throws IOException {
        try (InputStream in = resources.open(location)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static GeoModel loadModel(JsonObject json) {
        GeoModel model = new GeoModel();
        Map<String, GeoBone> bones = new HashMap<>();
        Map<GeoBone, String> parents = new HashMap<>();
        for (JsonElement geometry : json.getAsJsonArray("minecraft:geometry")) {
            JsonArray boneList = geometry.getAsJsonObject().getAsJsonArray("bones");
            if (boneList == null) continue;
            for (JsonElement element : boneList) {
                JsonObject boneJson = element.getAsJsonObject();
                float[] rotation = vector(boneJson, "rotation");
                for (int i = 0; i < 3; i++) rotation[i] = (float) Math.toRadians(rotation[i]);
                GeoBone bone = new GeoBone(boneJson.get("name").getAsString(), vector(boneJson, "pivot"), rotation);
                bones.put(bone.name, bone);
                if (boneJson.has("parent")) parents.put(bone, boneJson.get("parent").getAsString());
                else model.topLevelBones.add(bone);
            }
        }
        for (Map.Entry<GeoBone, String> entry : parents.entrySet()) {
            bones.get(entry.getValue()).childBones.add(entry.getKey());
        }
        return model;
    }

    private static float[] vector(JsonObject json, String key) {
        float[] vector = new float[3];
        JsonArray array = json.getAsJsonArray(key);
        for (int i = 0; array != null && i < 3; i++) vector[i] = array.get(i).getAsFloat();
        return vector;
    }

    private static AnimationFile loadAnimations(JsonObject json) {
        AnimationFile file = new AnimationFile();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("animations").entrySet()) {
            JsonObject animationJson = entry.getValue().getAsJsonObject();
            Animation animation = new Animation();
            animation.animationName = entry.getKey();
            JsonElement loop = animationJson.get("loop");
            animation.loop = loop != null && loop.isJsonPrimitive() && loop.getAsJsonPrimitive().isBoolean() && loop.getAsBoolean();
            // Seconds in the file, ticks here.
            animation.animationLength = animationJson.has("animation_length") ? animationJson.get("animation_length").getAsDouble() * 20 : 0;
            // In this stub, a missing animation_length gives a length of 0, so such an animation
            // ends on its first tick, unlike GeckoLib, which works out the length from the last
            // keyframe.
            file.putAnimation(entry.getKey(), animation);
        }
        return file;
    }
}
