/*
 * Scales layout values designed for a 1920 by 1080 reference screen to the current window. refresh
 * copies the window size into static fields and derives scaleValue. Every get, getCenter,
 * getRight, getBot and unGet call reads those fields, so update must run before them and again
 * after the window changes.
 */
package su.ixneren.model.client.util;

import net.minecraft.client.Minecraft;

public class ScaleManager {
    public static final float DEFAULT_WIDTH = 1920F;
    public static final float HALF_WIDTH = DEFAULT_WIDTH / 2F;
    public static final float DEFAULT_HEIGHT = 1080F;
    public static final float HALF_HEIGHT = DEFAULT_HEIGHT / 2F;

    private static final Minecraft mc = Minecraft.func_71410_x();

    public static float FULL_HD = 16 / 9F;
    public static float SXGA = 4 / 3F;

    public static float screenCenterX, screenCenterY;
    public static int screenWidth, screenHeight;
    public static float scaleValue;

    public static boolean initialized = false;
    /**
     * Set only by update(float); update() refreshes with FULL_HD without touching it.
     */
    public static float minAspectRatio = FULL_HD;
    public static int costil;

    public static void update() {
        refresh(FULL_HD);
    }

    public static void update(float minAspect) {
        minAspectRatio = minAspect;
        refresh(minAspectRatio);
    }

    private static void refresh(float minAspect) {
        if (!initialized) {
            initialized = true;
        }


        screenWidth = mc.field_71443_c;
        screenHeight = mc.field_71440_d;
        screenCenterX = screenWidth / 2F;
        screenCenterY = screenHeight / 2F;

        // Becomes 63 only when func_71372_G is false and the width exceeds 854; otherwise it is 0.
        if (mc.func_71372_G()) costil = 0;
        else if (screenWidth > 854) costil = 63;
        else costil = 0;

        float ratio = (float) screenWidth / screenHeight;
        // Windows narrower than minAspect get a smaller scale. At 1280 by 1024 the ratio is 1.25,
        // so with FULL_HD scaleValue is 1024 / (1 + 0.528) ≈ 670, while 1920 by 1080 keeps 1080.
        scaleValue = ratio < minAspect ? (screenHeight / (1F + (minAspect - ratio))) : screenHeight;
    }

    public static float get(float value) {
        // Equals value * scaleValue / 1080. A value of 0 divides 1080 by zero, which gives float
        // infinity and a result of 0 rather than an exception.
        return scaleValue / (DEFAULT_HEIGHT / value);
    }

    public static float get(double value) {
        return (float) (scaleValue / (DEFAULT_HEIGHT / value));
    }

    public static float get(float value, float size) {
        // Subtracts half the scaled size so the element is centred on the scaled position.
        return scaleValue / (DEFAULT_HEIGHT / value) - get(size) / 2F;
    }

    public static double getDouble(float value) {
        return scaleValue / (DEFAULT_HEIGHT / value);
    }

    public static float getCenterX(float value, float size) {
        // The value is measured in reference pixels from the reference centre at 960, then scaled
        // and added to the real screen centre.
        return screenCenterX + scaleValue / (DEFAULT_HEIGHT / (value - HALF_WIDTH)) - get(size) / 2;
    }

    public static float getCenterX(float value) {
        return screenCenterX + scaleValue / (DEFAULT_HEIGHT / (value - HALF_WIDTH));
    }

    public static float getCenterY(float value) {
        return screenCenterY + scaleValue / (DEFAULT_HEIGHT / (value - HALF_HEIGHT));
    }

    public static float getCenterY(float value, float size) {
        return screenCenterY + scaleValue / (DEFAULT_HEIGHT / (value - HALF_HEIGHT)) - get(size) / 2F;
    }

    public static float getRight(float value) {
        // Value minus 1920 is a negative offset from the right edge. A value of 1900 with
        // scaleValue 540 lands 10 pixels left of screenWidth.
        return screenWidth + scaleValue / (DEFAULT_HEIGHT / (value - DEFAULT_WIDTH));
    }

    public static float getRight(float value, float size) {
        return screenWidth + scaleValue / (DEFAULT_HEIGHT / (value - DEFAULT_WIDTH)) - get(size) / 2F;
    }

    public static float getBot(float value) {
        // Measures 1080 minus value upward from the bottom edge.
        return screenHeight - scaleValue / (DEFAULT_HEIGHT / (DEFAULT_HEIGHT - value));
    }

    public static float getBot(float y, float size) {
        return screenHeight - scaleValue / (DEFAULT_HEIGHT / (DEFAULT_HEIGHT - y)) - get(size) / 2F;
    }

    public static float unGet(float result) {
        // Inverse of get(float): applying get and then unGet returns the original value.
        return result * DEFAULT_HEIGHT / scaleValue;
    }

    public static float unGet(float result, float size) {
        // Inverse of get(float, float): it adds the half size back before undoing the scale.
        return DEFAULT_HEIGHT * (result + get(size) / 2F) / scaleValue;
    }

    public static int unGet2Int(float result) {
        return (int) (unGet(result));
    }

    public static int unGet2Int(float result, float size) {
        return (int) (unGet(result, size));
    }

    public static int generateHashCode() {
        // Combines the per-unit scale with the window size, so comparing results reveals a change
        // in either.
        int result = Float.hashCode(get(1f));
        result = 31 * result + screenWidth;
        result = 31 * result + screenHeight;
        return result;
    }
}
