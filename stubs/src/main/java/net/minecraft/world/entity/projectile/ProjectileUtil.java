// Stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;

public final class ProjectileUtil {
  /**
   * Ignores the arrow, power and weapon arguments.
   */
  public static AbstractArrow getMobArrow(LivingEntity shooter, ItemStack arrow, float power, ItemStack weapon) {
    AbstractArrow shot = new AbstractArrow(EntityTypes.ARROW, shooter.level());
    shot.setOwner(shooter);
    shot.snapTo(shooter.getX(), shooter.getY() + 1.0, shooter.getZ());
    return shot;
  }
}
