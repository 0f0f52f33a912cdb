package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

abstract class AllyGoal extends Goal {
    protected final AllyEntity ally;

    AllyGoal(AllyEntity ally, Flag first, Flag... rest) {
        this.ally = ally;
        this.setFlags(EnumSet.of(first, rest));
    }

    @Override
    public void stop() {
        ally.getNavigation().stop();
    }
}
