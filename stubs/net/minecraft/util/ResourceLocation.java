// Stand-in for Minecraft's ResourceLocation (Minecraft is not served): a domain and a path below assets/<domain>/.
package net.minecraft.util;

public class ResourceLocation {

    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        resourceDomain = domain;
        resourcePath = path;
    }

    /**
     * "domain:path", or a bare path in the minecraft domain.
     */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        resourceDomain = colon < 0 ? "minecraft" : location.substring(0, colon);
        resourcePath = location.substring(colon + 1);
    }

    public String func_110623_a() {
        return resourcePath;
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
