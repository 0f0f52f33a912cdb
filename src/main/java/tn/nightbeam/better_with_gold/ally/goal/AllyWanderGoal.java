/*
 * Unhired allies sometimes stroll. About once in 120 checks, they walk at speed 0.6 to a spot -5
 * to 5 blocks away on each horizontal axis. They stop when the path is done or once they are
 * hired.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

public class AllyWanderGoal extends AllyGoal {
    public AllyWanderGoal(AllyEntity ally) {
        super(ally, Flag.MOVE);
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
