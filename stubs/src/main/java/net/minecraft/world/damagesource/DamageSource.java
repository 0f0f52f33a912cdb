// Stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;

public record DamageSource(String getMsgId, Entity getEntity) {
  /**
   * Always false here; the game checks the damage type's tags.
   */
  public boolean is(TagKey<?> tag) { return false; }
  public static class Sources {
    public DamageSource indirectMagic(Entity direct, Entity cause) { return new DamageSource("indirectMagic", cause); }
    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob", attacker); }
    public DamageSource arrow(Entity arrow, Entity shooter) { return new DamageSource("arrow", shooter); }
    public DamageSource generic() { return new DamageSource("generic", null); }
  }
}
