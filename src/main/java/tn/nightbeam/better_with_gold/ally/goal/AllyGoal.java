/*
 * Base class for ally goals: stores the ally, sets the control flags, and stops navigation
 * whenever a goal ends. The constructor's signature needs at least one flag. fighting() is the
 * shared test for a standing ally with a living target.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

abstract class AllyGoal extends Goal {
    protected final AllyEntity ally;

    AllyGoal(AllyEntity ally, Flag first, Flag... rest) {
        this.ally = ally;
        this.setFlags(EnumSet.of(first, rest));
    }

    /// Standing, with a living target.
    protected boolean fighting() {
        LivingEntity target = ally.getTarget();
        return !ally.isDowned() && target != null && target.isAlive();
    }

    @Override
    public void stop() {
        ally.getNavigation().stop();
    }
}
