/*
 * Keeps a standing hired ally on station. With a hold position, it walks to that block's centre
 * until within one block. Otherwise it follows the owner once more than 4 blocks away, and
 * teleports 1.5 blocks east of the owner when more than 24 blocks away.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.compat.Compat;

public class AllyFormationGoal extends AllyGoal {
    public AllyFormationGoal(AllyEntity ally) {
        super(ally, Flag.MOVE);
    }

    @Override
    public boolean canUse() {
        if (!ally.isHired() || ally.isDowned()) return false;
        BlockPos hold = ally.holdPos();
        // All distances here are squared: 1.0 means one block and 16.0 means four blocks.
        if (hold != null) return ally.distanceToSqr(hold.getX() + 0.5, hold.getY(), hold.getZ() + 0.5) > 1.0;
        ServerPlayer owner = ally.owner();
        return owner != null && ally.distanceToSqr(owner) > 4.0 * 4.0;
    }

    @Override
    public void tick() {
        BlockPos hold = ally.holdPos();
        ServerPlayer owner = ally.owner();
        if (hold != null) {
            ally.getNavigation().moveTo(hold.getX() + 0.5, hold.getY(), hold.getZ() + 0.5, 1.0);
        } else if (owner != null && ally.distanceToSqr(owner) > 24.0 * 24.0) {
            // A far ally is moved instantly rather than pathed, which also covers owners out of
            // pathing reach.
            Compat.teleport(ally, owner.getX() + 1.5, owner.getY(), owner.getZ());
        } else if (owner != null) {
            ally.getNavigation().moveTo(owner, 1.0);
        }
    }
}
