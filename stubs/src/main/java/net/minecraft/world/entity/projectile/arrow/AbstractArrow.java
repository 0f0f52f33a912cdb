// Stand-in: flies straight and hurts the first living entity but its owner that it passes.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AbstractArrow extends Entity {
  public Pickup pickup;
  private Entity owner;
  private double baseDamage, dx, dy, dz;

  public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
  public void setOwner(Entity owner) { this.owner = owner; }
  public void setBaseDamage(double damage) { baseDamage = damage; }
  /**
   * Ignores inaccuracy.
   */
  public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    double f = velocity / Math.sqrt(x * x + y * y + z * z);
    dx = x * f; dy = y * f; dz = z * f;
  }
  /**
   * Has no gravity. Damage is baseDamage times speed, rounded, so 2 at speed 1.6 gives 3, and the
   * arrow is discarded after 60 ticks.
   */
  public void tick() {
    snapTo(getX() + dx, getY() + dy, getZ() + dz);
    float damage = Math.round(baseDamage * Math.sqrt(dx * dx + dy * dy + dz * dz));
    level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.5), e -> e != owner && e.isAlive()).stream()
      .findFirst().ifPresent(hit -> { hit.hurtServer((ServerLevel) level(), damageSources().arrow(this, owner), damage); discard(); });
    if (tickCount > 60) discard();
  }
  public enum Pickup { CREATIVE_ONLY }
}
