/*
 * Searches only while the ally is standing with no living target. canUse stores its pick in found,
 * and start sets that pick as the target; the pick must be alive and pass canAttack. The goal
 * keeps running while fighting() and canAttack still hold, and clears the target on stop, so a
 * dead or invalid target is dropped before the next search.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.compat.Compat;

/** Picks what hurts the owner, else what the owner hits, else what hurts the ally; never a friend. */
public class AllyTargetGoal extends AllyGoal {
    private LivingEntity found;

    public AllyTargetGoal(AllyEntity ally) {
        super(ally, Flag.TARGET);
    }

    @Override
    public boolean canUse() {
        LivingEntity current = ally.getTarget();
        // Because && binds tighter than ||, this reads as: the ally is downed, or it has a target
        // that is alive.
        if (ally.isDowned() || current != null && current.isAlive()) return false;
        ServerPlayer owner = ally.owner();
        found = null;
        if (owner != null && Compat.recentlyHurtBy(owner)) found = owner.getLastHurtByMob();
        if (found == null && owner != null && Compat.recentlyHurtMob(owner)
            && owner.getLastHurtMob() instanceof LivingEntity hit) found = hit;
        if (found == null && Compat.recentlyHurtBy(ally)) found = ally.getLastHurtByMob();
        return found != null && found.isAlive() && ally.canAttack(found);
    }

    @Override
    public boolean canContinueToUse() {
        return fighting() && ally.canAttack(ally.getTarget());
    }

    @Override
    public void start() {
        ally.setTarget(found);
    }

    @Override
    public void stop() {
        ally.setTarget(null);
    }
}
