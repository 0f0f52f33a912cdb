// Stand-in.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class TagKey<T> {
  /**
   * Returns null here, unlike the game.
   */
  public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return null; }
}
