// Stand-in.
package net.minecraft.tags;

public final class DamageTypeTags {
  /**
   * Null here, unlike the game's tag key.
   */
  public static final TagKey<Object> BYPASSES_INVULNERABILITY = null;
}
