/*
 * Pulls a wounded ally back toward its owner. It runs while the ally is standing, has a target and
 * an owner, and is under 30% health (below 6 of 20); each tick it paths to the owner at speed 1.3.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import net.minecraft.server.level.ServerPlayer;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

public class AllyFallBackGoal extends AllyGoal {
    public AllyFallBackGoal(AllyEntity ally) {
        super(ally, Flag.MOVE);
    }

    @Override
    public boolean canUse() {
        return !ally.isDowned() && ally.getTarget() != null && ally.owner() != null
            && ally.getHealth() < ally.getMaxHealth() * 0.3F;
    }

    @Override
    public void tick() {
        ServerPlayer owner = ally.owner();
        if (owner != null) ally.getNavigation().moveTo(owner, 1.3);
    }
}
