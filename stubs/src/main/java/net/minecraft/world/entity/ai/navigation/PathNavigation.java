// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class PathNavigation {
    protected final Mob mob;
    private double x;
    private double y;
    private double z;
    private double speed;
    private boolean moving;
    public PathNavigation(Mob mob, Level level) { this.mob = mob; }
    public boolean moveTo(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        this.moving = true;
        return true;
    }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public void stop() { moving = false; }
    public boolean isDone() { return !moving; }
    public void tick() {
        if (!moving) return;
        double step = mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue() * speed;
        double dist = Math.sqrt(mob.distanceToSqr(x, y, z));
        if (dist <= step) { mob.snapTo(x, y, z); moving = false; } else {
            double f = step / dist;
            mob.snapTo(mob.getX() + (x - mob.getX()) * f, mob.getY() + (y - mob.getY()) * f,
                mob.getZ() + (z - mob.getZ()) * f);
        }
    }
}