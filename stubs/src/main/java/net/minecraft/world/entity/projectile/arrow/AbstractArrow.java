// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AbstractArrow extends Entity {
    public Pickup pickup = Pickup.DISALLOWED;
    private Entity owner;
    private double baseDamage = 2.0;
    private double dx;
    private double dy;
    private double dz;
    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public void setBaseDamage(double damage) { this.baseDamage = damage; }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        dx = x / len * velocity;
        dy = y / len * velocity;
        dz = z / len * velocity;
    }
    @Override public void tick() {
        snapTo(getX() + dx, getY() + dy, getZ() + dz);
        float damage = (float) Math.ceil(baseDamage * Math.sqrt(dx * dx + dy * dy + dz * dz));
        for (LivingEntity hit : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.5),
            e -> e != owner && e.isAlive())) {
            hit.hurtServer((ServerLevel) level(), damageSources().arrow(this, owner), damage);
            discard();
            return;
        }
        if (tickCount > 60) discard();
    }
    public enum Pickup {
        DISALLOWED, CREATIVE_ONLY
    }
}