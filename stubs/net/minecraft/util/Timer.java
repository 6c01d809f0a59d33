// Stand-in for Minecraft's Timer (Minecraft is not served): whole ticks due since the last frame, at a fixed rate,
// and how far the current tick has gone (partial ticks).
package net.minecraft.util;

public class Timer {

    private final float ticksPerSecond;
    private long lastNanos = System.nanoTime();
    private float partial;
    public int field_74280_b;
    public float field_74281_c;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }

    public void func_74275_a() {
        long now = System.nanoTime();
        partial += (now - lastNanos) / 1e9F * ticksPerSecond;
        lastNanos = now;
        field_74280_b = Math.min((int) partial, 10);
        partial -= (int) partial;
        field_74281_c = partial;
    }
}
