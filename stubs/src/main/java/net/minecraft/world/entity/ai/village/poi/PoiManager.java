// Stand-in.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;

public class PoiManager {
  /**
   * Always empty here.
   */
  public Optional<BlockPos> findClosest(Predicate<Holder<Object>> type, BlockPos near, int radius, Occupancy occupancy) { return Optional.empty(); }
  public enum Occupancy {
    ANY
  }
}
