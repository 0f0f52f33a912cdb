package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;

/** Below 30% health and still fighting: back off toward the owner. */
public class AllyFallBackGoal extends Goal {
    private final AllyEntity ally;

    public AllyFallBackGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE));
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

    @Override
    public void stop() {
        ally.getNavigation().stop();
    }
}
