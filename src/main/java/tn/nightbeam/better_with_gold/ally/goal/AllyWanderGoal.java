package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

/** An unhired ally now and then strolls a few blocks from where it stands. */
public class AllyWanderGoal extends Goal {
    private final AllyEntity ally;

    public AllyWanderGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return !ally.isHired() && !ally.isDowned() && ally.getRandom().nextInt(120) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !ally.isHired() && !ally.getNavigation().isDone();
    }

    @Override
    public void start() {
        var random = ally.getRandom();
        ally.getNavigation().moveTo(ally.getX() + random.nextInt(11) - 5, ally.getY(), ally.getZ() + random.nextInt(11) - 5, 0.6);
    }
}
