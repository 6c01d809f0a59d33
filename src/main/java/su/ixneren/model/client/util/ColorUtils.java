/*
 * Converts between packed int colors, hex strings and java.awt.Color, and maps single-character
 * color codes to entries of a fixed table. Color objects are cached in three unbounded maps keyed
 * by their input. Packed values use the ARGB layout: alpha in bits 24 to 31, then red, green and
 * blue.
 */
package su.ixneren.model.client.util;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ColorUtils {

    private final Map<Integer, Color> cacheColors = new HashMap<>();
    private final Map<Integer, Color> cacheColorsRGBA = new HashMap<>();
    private final Map<String, Color> cacheColorsHex = new HashMap<>();

    /**
     * Each character's index selects the entry at the same index in colorCodes. Both hold
     * seventeen items and must stay in step.
     */
    public final String codeChars = "0123456789abcdefs";
    private final int[] colorCodes = {
            0, 0xAA, 0xAA00, 0xAAAA,
            0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF,
            0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF, 0x3F3F3F
    };

    @Deprecated
    public Color decode(int value) {
        // Unlike getWithRGBA, this builds a new Color on every call through the float constructor,
        // with each channel scaled to the 0 to 1 range.
        return new Color(
                (value >> 16 & 255) / 255F,
                (value >> 8 & 255) / 255F,
                (value & 255) / 255F,
                (value >> 24 & 255) / 255F
        );
    }

    public Color getWithRGBA(int rgba) {
        return cacheColorsRGBA.computeIfAbsent(rgba, i -> new Color(i, true));
    }

    public Color getWithRGB(int rgb) {
        return cacheColors.computeIfAbsent(rgb, Color::new);
    }

    public Color decode(String hexColor) {
        // Only seven-character strings such as #1a2b3c reach Color.decode. Any other length
        // returns null without caching.
        if (hexColor == null || hexColor.length() != 7) return null;
        return cacheColorsHex.computeIfAbsent(hexColor, Color::decode);
    }

    public String applyColorCodes(String string) {
        // Turns every ampersand into a section sign, so "&c" becomes "§c".
        return string.replace("&", "§");
    }

    public Color getFromCode(char c) {
        // A character outside codeChars makes indexOf return -1, and the array access then throws
        // ArrayIndexOutOfBoundsException.
        int codeIndex = codeChars.indexOf(c);
        return decode(colorCodes[codeIndex]);
    }

    public int getIntFromCode(char c) {
        int codeIndex = ColorUtils.codeChars.indexOf(c);
        return colorCodes[codeIndex];
    }

    public int[] getColorCodes() {
        return colorCodes;
    }

    public String colorToHex(Color color) {
        return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * Keeps the red, green and blue of colorColor and takes only the alpha byte of opacityColor.
     */
    public int transferOpacity(int colorColor, int opacityColor) {
        int r = (colorColor >> 16) & 0xFF;
        int g = (colorColor >> 8) & 0xFF;
        int b = colorColor & 0xFF;
        int alpha = getOpacity(opacityColor);

        return ((alpha & 0xFF) << 24) |
                ((r & 0xFF) << 16) |
                ((g & 0xFF) << 8) |
                (b & 0xFF);
    }

    public int getShadowColor(int color) {
        // An alpha below 4 counts as unset and is raised to fully opaque, so 0xFFFFFF becomes
        // 0xFFFFFFFF.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        // Masking with 0xFC before shifting divides each channel by four without bits spilling
        // into the next channel, and alpha is kept, so 0xFFFFFFFF becomes 0xFF3F3F3F.
        color = (color & 0xFCFCFC) >> 2 | color & ~0xFFFFFF;
        return color;
    }

    public int getOpacity(int color) {
        return (color >> 24) & 0xFF;
    }

    public int setOpacity(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public Color blendColor(Color color, Color factorColor, float factorAlpha) {
        // The result goes through getWithRGB, so the returned Color is opaque whatever the inputs'
        // alpha.
        return getWithRGB(blendColor(color.getRGB(), factorColor.getRGB(), factorAlpha));
    }

    public int blendColor(int baseColor, int factorColor, float factorAlpha) {
        int baseR = (baseColor >> 16) & 0xFF;
        int baseG = (baseColor >> 8) & 0xFF;
        int baseB = baseColor & 0xFF;

        int factorR = (factorColor >> 16) & 0xFF;
        int factorG = (factorColor >> 8) & 0xFF;
        int factorB = factorColor & 0xFF;

        // Mixes each channel linearly and truncates toward zero. Blending 0x000000 with 0xFFFFFF
        // at 0.5 gives 127 per channel, 0x7F7F7F. The result carries no alpha byte.
        int blendedR = (int) (baseR * (1 - factorAlpha) + factorR * factorAlpha);
        int blendedG = (int) (baseG * (1 - factorAlpha) + factorG * factorAlpha);
        int blendedB = (int) (baseB * (1 - factorAlpha) + factorB * factorAlpha);

        return (blendedR << 16) | (blendedG << 8) | blendedB;
    }
}
