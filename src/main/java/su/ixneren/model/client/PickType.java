/*
 * Selects which entry list GuiPick.getForPicks builds.
 */
package su.ixneren.model.client;

public enum PickType {
    MODEL,
    ANIMATION
}
