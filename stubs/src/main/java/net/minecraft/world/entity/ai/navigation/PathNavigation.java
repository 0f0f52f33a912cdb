// Stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
  private final Mob mob;
  private double x, y, z, speed;
  private boolean moving;
  public PathNavigation(Mob mob) { this.mob = mob; }
  public void moveTo(Entity entity, double speed) { moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
  public void moveTo(double x, double y, double z, double speed) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.speed = speed;
    moving = true;
  }
  public void stop() { moving = false; }
  public boolean isDone() { return !moving; }
  /**
   * Slides the mob straight at the target with no pathfinding. A speed attribute of 0.25 times
   * speed 1 covers 0.25 blocks per tick.
   */
  public void tick() {
    double step = mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue() * speed;
    double f = Math.min(1, step / Math.sqrt(mob.distanceToSqr(x, y, z)));
    if (moving) mob.snapTo(mob.getX() + (x - mob.getX()) * f, mob.getY() + (y - mob.getY()) * f, mob.getZ() + (z - mob.getZ()) * f);
    moving &= f < 1;
  }
}
