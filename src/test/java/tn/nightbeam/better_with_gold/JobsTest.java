/*
 * Drives the mod end to end against the stub game. The constructor starts the loader's
 * entrypoints, resets the shared config and places one player, while helpers spawn, hire, down and
 * click allies and screens. Each test gets its own server and player but shares the Minecraft
 * singleton and FellowshipConfig.INSTANCE, which is why both are reset on construction. Server
 * time advances only through tick, and the client only through mc.tick, frame and wheel.
 */
package tn.nightbeam.better_with_gold;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tn.nightbeam.better_with_gold.ally.*;
import tn.nightbeam.better_with_gold.client.*;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.*;

class JobsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh server and
     * level.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
    private final Minecraft mc = Minecraft.getInstance();

    JobsTest() throws ReflectiveOperationException {
        // start returns at once after its first call, so the entrypoints register their handlers
        // only once per JVM.
        FabricLoader.getInstance().start();
        // Reset here because one test changes bleedOutSeconds and permadeath on the shared
        // instance.
        FellowshipConfig.INSTANCE = new FellowshipConfig();
        server.getPlayerList().placeNewPlayer(player);
        mc.player = player;
        mc.level = level;
        // Clears any screen an earlier test left open on the shared client.
        mc.gui.setScreen(null);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    private <T extends Entity> T spawn(EntityType<T> type, double x) {
        T entity = type.create(level, EntitySpawnReason.COMMAND);
        entity.snapTo(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private AllyEntity summon(String classId, double x) {
        AllyEntity ally = spawn(BetterWithGold.ALLY, x);
        // One tick first; then the class is forced, level set to 1 and traits cleared so asserted
        // stats depend only on class and level.
        tick(1);
        AllyRecord r = ally.record();
        r.classId = classId;
        r.level = 1;
        r.traits.clear();
        ally.setRecord(r);
        ally.equipKit();
        ally.applyStats(true);
        return ally;
    }

    private void rightClick(AllyEntity ally, ItemStack held) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        player.interactOn(ally, InteractionHand.MAIN_HAND);
    }

    private AllyEntity hired(String classId, double x) {
        AllyEntity ally = summon(classId, x);
        rightClick(ally, new ItemStack(Items.GOLD_INGOT, 64));
        return ally;
    }

    private void down(AllyEntity ally) {
        // A 1000-point zombie hit is far above any class's health in these tests, taking the ally
        // down.
        Compat.hurt(ally, Compat.melee(spawn(EntityTypes.ZOMBIE, 3)), 1000);
    }

    private static boolean logged(AllyEntity ally, Chronicle.Type type) {
        return ally.record().chronicle.stream().anyMatch(e -> e.type() == type);
    }

    private void wheel(Entity on, int dx, int dy) {
        // The wheel reads the crosshair entity when mc.tick handles the key, and the click lands
        // at an offset from 160, 120, the centre of the stub's 320 by 240 screen.
        mc.crosshairPickEntity = on;
        FellowshipKeys.WHEEL.click();
        mc.tick();
        click(160 + dx, 120 + dy, 0);
    }

    private boolean click(double x, double y, int button) {
        // False means the open screen ignored the click.
        return mc.gui.screen().mouseClicked(new MouseButtonEvent(x, y, button), false);
    }

    private List<String> frame() {
        // Ticks the client first so pending keys and screen updates apply, then returns the
        // strings recorded while rendering one frame.
        mc.tick();
        return mc.render().drawn;
    }

    @Test
    void xpMoraleAndChronicleRules() {
        AllyRecord r = new AllyRecord();
        // 65 xp from level 1 pays 20 and 40, gaining 2 levels to reach 3 with 5 left.
        assertEquals("2 3 5", r.addXp(65, 20) + " " + r.level + " " + r.xp);
        // At cap 4 only one more level is gained and the leftover xp is dropped.
        assertEquals("1 4 0", r.addXp(1000, 4) + " " + r.level + " " + r.xp);
        // A floor of 25 lifts 10 to 25, STEADFAST lifts it to 40, 130 caps at 100, and drift steps
        // 80, 20 and 50 toward 50.
        assertEquals(List.of(25, 40, 100, 79, 21, 50), List.of(Progression.clampMorale(10, List.of(), 25),
            Progression.clampMorale(10, List.of(Trait.STEADFAST), 25), Progression.clampMorale(130, List.of(), 0),
            Progression.drift(80), Progression.drift(20), Progression.drift(50)));
        List<Chronicle.Entry> list = new ArrayList<>();
        // 60 entries with day and count i; only the last 50 stay, so the first left is day 10 with
        // 10 kills.
        for (int i = 0; i < 60; i++) Chronicle.add(list, new Chronicle.Entry(i, Chronicle.Type.KILLS, "", "", i));
        assertEquals("50 Day 10: Reached 10 kills", list.size() + " " + list.get(0).text());
        assertEquals(List.of(true, true, false), List.of(Chronicle.killMilestone(25), Chronicle.killMilestone(300),
            Chronicle.killMilestone(30)));
    }

    @Test
    void badRecordsAreMendedAndAMissingConfigIsWritten(@TempDir Path dir) throws Exception {
        // Malformed and empty text must both give exactly the default record.
        assertEquals(new AllyRecord().toJson() + new AllyRecord().toJson(),
            AllyRecord.fromJson("{not json").toJson() + AllyRecord.fromJson("").toJson());
        // wizard falls back to bulwark, -3 rises to 1, 400 falls to 100, a null name becomes empty
        // (hence the double space), and FLYING is skipped by traitList.
        AllyRecord r = AllyRecord.fromJson("{\"classId\":\"wizard\",\"level\":-3,\"morale\":400,\"name\":null,"
            + "\"traits\":[\"LUCKY\",\"FLYING\"]}");
        assertEquals("bulwark 1 100  [LUCKY]", r.classId + " " + r.level + " " + r.morale + " " + r.name + " " + r.traitList());
        Path file = dir.resolve("config/better_with_gold.json");
        // The first load finds no file and writes the defaults; the second reads the edited flag
        // back.
        assertFalse(FellowshipConfig.load(file).permadeath);
        Files.writeString(file, Files.readString(file).replace("\"permadeath\":false", "\"permadeath\":true"));
        assertTrue(FellowshipConfig.load(file).permadeath);
    }

    @Test
    void aNewAllyShowsItsPriceAndIsHiredOnlyForEnoughGold() {
        AllyEntity ally = spawn(BetterWithGold.ALLY, 2);
        tick(10);
        AllyRecord r = ally.record();
        int price = Warbands.price(ally);
        assertEquals(r.fullName() + " · " + ally.allyClass().name + " " + r.level + " · " + price + " gold",
            ally.getCustomName().getString());
        // One ingot short: the ally stays unhired and the first message names its price.
        rightClick(ally, new ItemStack(Items.GOLD_INGOT, price - 1));
        assertTrue(!ally.isHired() && player.seen.get(0).contains("asks " + price + " gold"));
        // Paying price + 2 hires it and leaves exactly 2 ingots, so only the price is taken.
        rightClick(ally, new ItemStack(Items.GOLD_INGOT, price + 2));
        assertTrue(ally.isOwnedBy(player) && logged(ally, Chronicle.Type.HIRED));
        assertEquals(2, player.getItemBySlot(EquipmentSlot.MAINHAND).getCount());
    }

    @Test
    void theOwnerGearsAndRenamesTheAlly() {
        AllyEntity ally = hired("bulwark", 2);
        // The axe replaces the kit sword, which goes to the player's first inventory slot.
        rightClick(ally, new ItemStack(Items.IRON_AXE));
        assertTrue(ally.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.IRON_AXE));
        assertTrue(player.getInventory().items.get(0).is(Items.IRON_SWORD));
        double before = Compat.get(ally, "damage");
        // One golden piece must raise damage by exactly 10%, the default regaliaDamagePerPiece of
        // 0.1.
        rightClick(ally, new ItemStack(Items.GOLDEN_HELMET));
        ally.applyStats(false);
        assertEquals(before * 1.1, Compat.get(ally, "damage"), 1e-9);
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("Goldie"));
        rightClick(ally, tag);
        tick(20);
        assertTrue(ally.getCustomName().getString().startsWith("Goldie · Bulwark"));
    }

    @Test
    void aHiredAllyKillsWhatHurtsItsOwnerAndLevelsUp() {
        AllyEntity ally = hired("blade", 2);
        LivingEntity zombie = spawn(EntityTypes.ZOMBIE, 5);
        // The zombie hurts the player, so the hired blade must hunt and kill it within 200 ticks.
        Compat.hurt(player, Compat.melee(zombie), 1);
        tick(200);
        assertFalse(zombie.isAlive());
        assertEquals("1 kills, level 2", ally.record().stats.kills + " kills, level " + ally.record().level);
        assertTrue(logged(ally, Chronicle.Type.FIRST_BLOOD));
    }

    @Test
    void aDownedAllyIsRevivedOrBleedsOutToDeathOrRetreats() {
        AllyEntity ally = hired("blade", 2);
        down(ally);
        assertTrue(ally.isDowned() && ally.isAlive());
        // Sneaking for 101 ticks revives: at the default 1/100 per tick, 100 ticks fill the bar,
        // and entry 1, the DOWNED line after HIRED, then names Steve.
        player.setShiftKeyDown(true);
        tick(101);
        assertTrue(!ally.isDowned() && ally.record().chronicle.get(1).text().endsWith("revived by Steve"));
        player.setShiftKeyDown(false);
        // One second is 20 ticks of bleeding out, so 25 ticks let the timer run out; with
        // permadeath the ally is removed.
        FellowshipConfig.INSTANCE.bleedOutSeconds = 1;
        FellowshipConfig.INSTANCE.permadeath = true;
        tick(60);
        down(ally);
        tick(25);
        assertTrue(ally.isRemoved() && player.seen.stream().anyMatch(s -> s.contains("has fallen")));
        FellowshipConfig.INSTANCE.permadeath = false;
        // With permadeath off, bleeding out must make this ally retreat to within 4 blocks of the
        // player instead.
        AllyEntity lucky = hired("blade", 12);
        down(lucky);
        tick(25);
        assertTrue(lucky.isAlive() && !lucky.isDowned() && logged(lucky, Chronicle.Type.RETREATED));
        assertTrue(lucky.distanceToSqr(player) < 4 * 4);
    }

    @Test
    void aSavedAllyKeepsItsStateAndAnUnhiredOneLeavesInTime() {
        AllyEntity ally = hired("ranger", 2);
        ally.setHoldPos(new BlockPos(4, 0, -3));
        down(ally);
        // A save and load round trip must keep the JSON record, the downed timer and the hold
        // position.
        AllyEntity loaded = (AllyEntity) Compat.loadEntity(Compat.saveEntity(ally), level);
        assertEquals(ally.record().toJson(), loaded.record().toJson());
        assertEquals(ally.downedTicks(), loaded.downedTicks());
        assertEquals(new BlockPos(4, 0, -3), loaded.holdPos());
        AllyEntity passing = summon("cleric", 2);
        // leaveAt five ticks ahead; after 30 ticks the unhired cleric must be gone.
        passing.record().leaveAt = Compat.gameTime(level) + 5;
        tick(30);
        assertTrue(passing.isRemoved());
    }

    @Test
    void friendsAreSparedLuckDodgesTheOwnerKeepsMoraleUpAndTwoDownMakeALastStand() {
        AllyEntity ally = hired("bulwark", 2);
        // The owner's hit is refused and the ally cannot target its owner.
        assertFalse(Compat.hurt(ally, Compat.melee(player), 5) || ally.canAttack(player));
        LivingEntity zombie = spawn(EntityTypes.ZOMBIE, 3);
        // refused counts blocked hits in the first and second 200 tries; zeroing invulnerableTime
        // stops the hurt cooldown blocking them.
        int[] refused = new int[2];
        for (int i = 0; i < 400; i++) {
            if (i == 200) ally.record().traits.add(Trait.LUCKY.name());
            ally.invulnerableTime = 0;
            if (!Compat.hurt(ally, Compat.melee(zombie), 0.01F)) refused[i / 200]++;
        }
        // Without LUCKY no hit is refused; with its 0.1 dodge chance, 200 tries give at least one
        // dodge except with odds of about 0.9^200.
        assertTrue(refused[0] == 0 && refused[1] > 0);
        // With the owner nearby the morale floor is 25; 40 blocks away it drops to 0.
        assertEquals(25, Warbands.moraleFloor(ally));
        Compat.teleport(ally, 40, 0, 0);
        assertEquals(0, Warbands.moraleFloor(ally));
        // One downed cleric is not enough; the kill after a second ally goes down logs LAST_STAND.
        down(hired("cleric", 6));
        ally.onKill(zombie, false);
        assertFalse(logged(ally, Chronicle.Type.LAST_STAND));
        down(hired("cleric", 8));
        ally.onKill(zombie, false);
        assertTrue(logged(ally, Chronicle.Type.LAST_STAND));
    }

    @Test
    void theWheelOrdersTheAllyUnderTheCrosshairOrAllOfThem() {
        AllyEntity first = hired("blade", 2);
        AllyEntity second = hired("ranger", 6);
        // Right of centre on an ally holds only that ally where it stands and closes the wheel.
        wheel(first, 50, 0);
        assertTrue(first.blockPosition().equals(first.holdPos()) && second.holdPos() == null);
        assertNull(mc.gui.screen());
        // Above centre clears its hold.
        wheel(first, 0, -50);
        assertNull(first.holdPos());
        LivingEntity zombie = spawn(EntityTypes.ZOMBIE, 9);
        // Below centre on a non-ally sends both allies after it; 10 ticks later the zombie must
        // have exactly 16 health.
        wheel(zombie, 0, 50);
        assertTrue(first.getTarget() == zombie && second.getTarget() == zombie);
        tick(10);
        assertEquals(16, zombie.getHealth());
        // With nothing under the crosshair the hold order goes to every ally.
        wheel(null, 50, 0);
        assertTrue(first.holdPos() != null && second.holdPos() != null);
    }

    @Test
    void theRosterShowsTheAlliesAndAClickShowsTheChronicle() {
        AllyEntity ally = hired("blade", 2);
        mc.press(FellowshipKeys.ROSTER.key());
        // A row shows name, class, level and current/max health, 24 for a level 1 Blade.
        assertTrue(frame().contains(ally.record().name + " Blade 1 · 24/24"));
        // Right button (1) on the first row shows no chronicle; left button (0) does.
        click(20, 26, 1);
        assertFalse(frame().stream().anyMatch(s -> s.contains("Hired by Steve")));
        click(20, 26, 0);
        assertTrue(frame().stream().anyMatch(s -> s.endsWith("Hired by Steve")));
        // With a screen open the stub sends the key to the screen's keyPressed, which must close
        // it.
        mc.press(FellowshipKeys.ROSTER.key());
        assertNull(mc.gui.screen());
    }

    @Test
    void ordersWithoutAlliesAndClicksOutsideTheRowsDoNothing() {
        LivingEntity zombie = spawn(EntityTypes.ZOMBIE, 9);
        // With no allies a below-centre order must leave the zombie unhurt.
        wheel(zombie, 0, 50);
        assertNull(zombie.getLastHurtByMob());
        ScreenOpener.openRoster("");
        // An empty roster draws only rectangles and the Close label, and a click below the rows
        // returns false.
        assertEquals(List.of("Close"), frame().stream().filter(t -> !t.startsWith("rect")).toList());
        assertFalse(click(20, 120, 0));
    }
}
