/*
 * While the ally is downed, this goal claims the move, look and jump flags, which keeps other
 * goals needing them from running, and it halts pathing when it starts.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

public class AllyDownedGoal extends AllyGoal {
    public AllyDownedGoal(AllyEntity ally) {
        super(ally, Flag.MOVE, Flag.LOOK, Flag.JUMP);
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
