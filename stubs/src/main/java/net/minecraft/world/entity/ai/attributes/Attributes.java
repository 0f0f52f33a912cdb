// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public final class Attributes {
  public static final Holder<Attribute> MAX_HEALTH = of("max_health");
  public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed");
  public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage");
  public static final Holder<Attribute> ARMOR = of("armor");
  public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance");
  public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range");
  /**
   * Makes unregistered holders with a null key.
   */
  private static Holder<Attribute> of(String id) { return new Holder<>(null, new Attribute(id)); }
}
