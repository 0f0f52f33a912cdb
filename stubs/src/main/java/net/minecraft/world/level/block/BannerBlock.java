// Stand-in.
package net.minecraft.world.level.block;

public class BannerBlock {
  /**
   * A plain string here, not the game's block property.
   */
  public static final String ROTATION = "rotation";
}
