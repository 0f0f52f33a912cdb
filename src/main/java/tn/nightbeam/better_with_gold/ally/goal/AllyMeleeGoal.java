package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

/** Melee roles close in on the target and strike once a second. */
public class AllyMeleeGoal extends Goal {
    private final AllyEntity ally;

    public AllyMeleeGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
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

    @Override
    public void stop() {
        ally.getNavigation().stop();
    }
}
