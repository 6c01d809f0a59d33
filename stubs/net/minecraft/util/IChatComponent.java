// Stand-in for Minecraft's IChatComponent (Minecraft is not served): a chat message; the stand-in shows no chat.
package net.minecraft.util;

/**
 * Empty, unlike Minecraft's chat component, which has text and style methods.
 */
public interface IChatComponent {
}
