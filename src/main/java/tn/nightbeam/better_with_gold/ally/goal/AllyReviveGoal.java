/*
 * A standing hired ally looks for the first downed ally it protects within 16 blocks. It walks to
 * within 2 blocks, then each tick adds revivePerTick from the config, credited to its own name.
 * The patient found in canUse is kept for later calls. The goal ends when the reviver goes down,
 * or when the patient dies or is no longer downed.
 */
package tn.nightbeam.better_with_gold.ally.goal;

import tn.nightbeam.better_with_gold.ally.*;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;

public class AllyReviveGoal extends AllyGoal {
    private AllyEntity patient;

    public AllyReviveGoal(AllyEntity ally) {
        super(ally, Flag.MOVE);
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
            patient.addRevive(FellowshipConfig.INSTANCE.revivePerTick(), ally.record().name, ally);
        }
    }
}
