package tn.nightbeam.better_with_gold.ally;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import tn.nightbeam.better_with_gold.BetterWithGold;
import tn.nightbeam.better_with_gold.TestWorld;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.AllyRecord;
import tn.nightbeam.better_with_gold.core.Chronicle;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;
import tn.nightbeam.better_with_gold.core.Trait;

class AllyJobsTest {
    private final TestWorld w = new TestWorld();

    AllyJobsTest() throws ReflectiveOperationException {
    }

    private static boolean logged(AllyEntity ally, Chronicle.Type type) {
        return ally.record().chronicle.stream().anyMatch(e -> e.type() == type);
    }

    private void down(AllyEntity ally) {
        Compat.hurt(ally, Compat.melee(w.zombie(3)), 1000);
    }

    @Test
    void aSummonedAllyFillsItsRecordAndShowsItsPrice() {
        AllyEntity ally = BetterWithGold.ALLY.create(w.level, EntitySpawnReason.COMMAND);
        w.level.addFreshEntity(ally);
        w.tick(10);
        AllyRecord r = ally.record();
        assertEquals(r.fullName() + " · " + ally.allyClass().name + " " + r.level + " · " + Warbands.price(ally)
            + " gold", ally.getCustomName().getString());
        assertFalse(r.name.isEmpty() || ally.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty());
    }

    @Test
    void hiringTakesThePriceAndTooLittleGoldTakesNothing() {
        AllyEntity ally = w.summon("blade", 2);
        w.rightClick(ally, new ItemStack(Items.GOLD_INGOT, 4));
        assertFalse(ally.isHired());
        assertEquals(4, w.player.getItemBySlot(EquipmentSlot.MAINHAND).getCount());
        assertTrue(w.player.seen.get(0).contains("asks 5 gold"));
        w.rightClick(ally, new ItemStack(Items.GOLD_INGOT, 7));
        assertTrue(ally.isOwnedBy(w.player) && logged(ally, Chronicle.Type.HIRED));
        assertEquals(2, w.player.getItemBySlot(EquipmentSlot.MAINHAND).getCount());
    }

    @Test
    void theOwnerGearsAndRenamesTheAlly() {
        AllyEntity ally = w.hired("bulwark", 2);
        w.rightClick(ally, new ItemStack(Items.IRON_AXE));
        assertTrue(ally.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.IRON_AXE));
        assertTrue(w.player.getInventory().items.get(0).is(Items.IRON_SWORD));
        double before = Compat.get(ally, "damage");
        w.rightClick(ally, new ItemStack(Items.GOLDEN_HELMET));
        ally.applyStats(false);
        assertEquals(before * 1.1, Compat.get(ally, "damage"), 1e-9);
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("Goldie"));
        w.rightClick(ally, tag);
        w.tick(20);
        assertTrue(ally.getCustomName().getString().startsWith("Goldie · Bulwark"));
    }

    @Test
    void aHiredAllyKillsWhatHurtsItsOwnerAndLevelsUp() {
        AllyEntity ally = w.hired("blade", 2);
        LivingEntity z = w.zombie(5);
        Compat.hurt(w.player, Compat.melee(z), 1);
        w.tick(200);
        assertFalse(z.isAlive());
        assertEquals(1, ally.record().stats.kills);
        assertEquals(2, ally.record().level);
        assertTrue(logged(ally, Chronicle.Type.FIRST_BLOOD));
    }

    @Test
    void aDownedAllyIsRevivedByTheCrouchingOwner() {
        AllyEntity ally = w.hired("blade", 2);
        down(ally);
        assertTrue(ally.isDowned() && ally.isAlive());
        w.player.setShiftKeyDown(true);
        w.tick(101);
        assertFalse(ally.isDowned());
        assertTrue(ally.record().chronicle.get(1).text().endsWith("revived by Steve"));
    }

    @Test
    void aDownedAllyBleedsOutToDeathWithPermadeathAndRetreatsWithout() {
        FellowshipConfig.INSTANCE.bleedOutSeconds = 1;
        FellowshipConfig.INSTANCE.permadeath = true;
        AllyEntity doomed = w.hired("blade", 2);
        down(doomed);
        w.tick(25);
        assertTrue(doomed.isRemoved() && w.player.seen.stream().anyMatch(s -> s.contains("has fallen")));
        FellowshipConfig.INSTANCE.permadeath = false;
        AllyEntity lucky = w.hired("blade", 12);
        down(lucky);
        w.tick(25);
        assertTrue(lucky.isAlive() && !lucky.isDowned() && logged(lucky, Chronicle.Type.RETREATED));
        assertTrue(lucky.distanceToSqr(w.player) < 4 * 4);
    }

    @Test
    void aSavedAllyKeepsItsRecordDownedStateAndHoldPosition() {
        AllyEntity ally = w.hired("ranger", 2);
        ally.setHoldPos(new BlockPos(4, 0, -3));
        down(ally);
        AllyEntity loaded = (AllyEntity) Compat.loadEntity(Compat.saveEntity(ally), w.level);
        assertEquals(ally.record().toJson(), loaded.record().toJson());
        assertEquals(ally.downedTicks(), loaded.downedTicks());
        assertEquals(new BlockPos(4, 0, -3), loaded.holdPos());
    }

    @Test
    void anUnhiredAllyLeavesWhenItsTimeIsUp() {
        AllyEntity ally = w.summon("cleric", 2);
        ally.record().leaveAt = Compat.gameTime(w.level) + 5;
        w.tick(30);
        assertTrue(ally.isRemoved());
    }

    @Test
    void theOwnerCannotHurtTheAllyNorTheAllyTheOwner() {
        AllyEntity ally = w.hired("blade", 2);
        assertFalse(Compat.hurt(ally, Compat.melee(w.player), 5));
        assertFalse(ally.canAttack(w.player));
    }

    @Test
    void onlyALuckyAllyDodges() {
        AllyEntity ally = w.hired("bulwark", 2);
        LivingEntity z = w.zombie(3);
        int refused = 0;
        for (int i = 0; i < 400; i++) {
            if (i == 200) assertEquals(0, refused);
            if (i == 200) ally.record().traits.add(Trait.LUCKY.name());
            ally.invulnerableTime = 0;
            if (!Compat.hurt(ally, Compat.melee(z), 0.01F)) refused++;
        }
        assertTrue(refused > 0);
    }

    @Test
    void aKillWithTwoComradesDownIsALastStand() {
        AllyEntity fighter = w.hired("blade", 2);
        fighter.onKill(w.zombie(3), false);
        down(w.hired("cleric", 6));
        fighter.onKill(w.zombie(3), false);
        assertFalse(logged(fighter, Chronicle.Type.LAST_STAND));
        down(w.hired("cleric", 8));
        fighter.onKill(w.zombie(3), false);
        assertTrue(logged(fighter, Chronicle.Type.LAST_STAND));
    }

    @Test
    void theOwnerNearbyKeepsMoraleAboveTheFloor() {
        AllyEntity ally = w.hired("blade", 2);
        assertEquals(25, Warbands.moraleFloor(ally));
        Compat.teleport(ally, 40, 0, 0);
        assertEquals(0, Warbands.moraleFloor(ally));
    }
}
