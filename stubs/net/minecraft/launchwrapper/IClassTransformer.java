// Stand-in for LaunchWrapper's IClassTransformer (the launcher is not served): a class-bytes transformer.
package net.minecraft.launchwrapper;

public interface IClassTransformer {

    byte[] transform(String name, String transformedName, byte[] basicClass);
}
