package tn.nightbeam.better_with_gold.ally.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.ally.Fellowship;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;

/** Walks to a downed comrade within 16 blocks and revives it. */
public class AllyReviveGoal extends Goal {
    private final AllyEntity ally;
    private AllyEntity patient;

    public AllyReviveGoal(AllyEntity ally) {
        this.ally = ally;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (ally.isDowned() || !ally.isHired()) return false;
        patient = ally.level().getEntitiesOfClass(AllyEntity.class, ally.getBoundingBox().inflate(16),
            a -> a != ally && a.isDowned() && Fellowship.protects(ally, a)).stream().findFirst().orElse(null);
        return patient != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !ally.isDowned() && patient.isAlive() && patient.isDowned();
    }

    @Override
    public void tick() {
        if (ally.distanceToSqr(patient) > 2.0 * 2.0) {
            ally.getNavigation().moveTo(patient, 1.2);
        } else {
            ally.getNavigation().stop();
            patient.addRevive(1.0F / (FellowshipConfig.INSTANCE.reviveSeconds * 20.0F), ally.record().name, ally);
        }
    }
}
