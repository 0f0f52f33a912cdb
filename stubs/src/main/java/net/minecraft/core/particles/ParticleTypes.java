// Stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
  public static final ParticleOptions CLOUD = new ParticleOptions("cloud");
  public static final ParticleOptions POOF = new ParticleOptions("poof");
}