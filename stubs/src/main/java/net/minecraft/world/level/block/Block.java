// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class Block {
  public Block defaultBlockState() { return this; }
  public boolean is(Block other) { return this == other; }
  public boolean canBeReplaced() { return this == Blocks.AIR; }
  public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return this != Blocks.AIR; }
  /**
   * Ignores the property and returns this block unchanged.
   */
  public Block setValue(String property, Object value) { return this; }
}
