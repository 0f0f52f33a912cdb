// Stand-in.
package net.minecraft.core.particles;

public class DustParticleOptions extends ParticleOptions {
  /**
   * Size is kept as given, without the game's clamping.
   */
  public DustParticleOptions(int rgb, float size) { super(String.format("dust #%06X x%.1f", rgb, size)); }
}
