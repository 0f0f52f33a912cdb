// Stand-in.
package net.minecraft.world.level.block.state.properties;

public final class RotationSegment {
  public static int convertToSegment(float degrees) { return Math.floorMod(Math.round(degrees / 22.5F), 16); }
}