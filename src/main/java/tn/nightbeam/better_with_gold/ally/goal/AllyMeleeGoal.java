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
        LivingEntity target = ally.getTarget();
        return !ally.role().ranged() && !ally.isDowned() && target != null && target.isAlive();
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
