package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

/** Holds a downed ally still: it takes every flag, so no other goal moves it. */
public class AllyDownedGoal extends Goal {
    private final AllyEntity ally;

    public AllyDownedGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return ally.isDowned();
    }

    @Override
    public void start() {
        ally.getNavigation().stop();
    }
}
