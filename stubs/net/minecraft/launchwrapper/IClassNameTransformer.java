// Stand-in for LaunchWrapper's IClassNameTransformer: Mixin only checks for it, no transformer here implements it.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {

    String unmapClassName(String name);

    String remapClassName(String name);
}
