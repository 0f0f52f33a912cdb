// Stand-in.
package net.minecraft.core.particles;

public class ParticleOptions {
  private final String name;
  public ParticleOptions(String name) { this.name = name; }
  public String toString() { return name; }
}