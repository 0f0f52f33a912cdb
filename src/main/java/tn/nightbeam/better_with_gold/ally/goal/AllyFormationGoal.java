package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.compat.Compat;

/** Goes to the hold position when one is set, else follows the owner, teleporting when far behind. */
public class AllyFormationGoal extends Goal {
    private final AllyEntity ally;

    public AllyFormationGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!ally.isHired() || ally.isDowned()) return false;
        BlockPos hold = ally.holdPos();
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
            Compat.teleport(ally, owner.getX() + 1.5, owner.getY(), owner.getZ());
        } else if (owner != null) {
            ally.getNavigation().moveTo(owner, 1.0);
        }
    }

    @Override
    public void stop() {
        ally.getNavigation().stop();
    }
}
