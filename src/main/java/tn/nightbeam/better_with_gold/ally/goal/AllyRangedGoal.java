/*
 * Ranged roles approach until within preferredRange, then stop. Whenever the shared cooldown is
 * zero they attack, then wait 30 ticks. The RANGED role fires an arrow built from its main-hand
 * item. The other ranged roles deal magic damage directly, with no projectile. Every attack marks
 * the ally as in combat.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.Role;

public class AllyRangedGoal extends AllyGoal {
    public AllyRangedGoal(AllyEntity ally) {
        super(ally, Flag.MOVE, Flag.LOOK);
    }

    @Override
    public boolean canUse() {
        return ally.role().ranged() && fighting();
    }

    @Override
    public void tick() {
        LivingEntity target = ally.getTarget();
        double range = ally.preferredRange();
        // Squared comparison: with a range of 10, the ally keeps moving until it is within 100
        // squared blocks of the target.
        if (ally.distanceToSqr(target) > range * range) {
            ally.getNavigation().moveTo(target, 1.0);
            return;
        }
        ally.getNavigation().stop();
        if (ally.attackCooldown > 0) return;
        if (ally.role() == Role.RANGED) {
            AbstractArrow arrow = Compat.arrow(ally, ally.getItemBySlot(EquipmentSlot.MAINHAND), ally.rangedDamage());
            // Aims 0.9 above the target's feet, with arrow speed 1.6 and spread 2.0.
            arrow.shoot(target.getX() - arrow.getX(), target.getY() + 0.9 - arrow.getY(), target.getZ() - arrow.getZ(), 1.6F, 2.0F);
            ally.level().addFreshEntity(arrow);
        } else {
            Compat.hurt(target, Compat.magic(ally), ally.rangedDamage());
        }
        ally.markCombat();
        ally.attackCooldown = 30;
    }
}
