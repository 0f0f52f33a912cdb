/*
 * Non-ranged roles close on their target at speed 1.2. When within 2 blocks with the cooldown at
 * zero, they hit the target and then wait 20 ticks; AllyCombat.tick counts that cooldown down.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

public class AllyMeleeGoal extends AllyGoal {
    public AllyMeleeGoal(AllyEntity ally) {
        super(ally, Flag.MOVE, Flag.LOOK);
    }

    @Override
    public boolean canUse() {
        return !ally.role().ranged() && fighting();
    }

    @Override
    public void tick() {
        LivingEntity target = ally.getTarget();
        ally.getNavigation().moveTo(target, 1.2);
        if (ally.attackCooldown == 0 && ally.distanceToSqr(target) <= 2.0 * 2.0
            && ally.level() instanceof ServerLevel server) {
            ally.doHurtTarget(server, target);
            ally.attackCooldown = 20;
        }
    }
}
