package tn.nightbeam.better_with_gold.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreRulesTest {
    @Test
    void xpLevelsUpCarriesTheRestAndStopsAtTheCap() {
        AllyRecord r = new AllyRecord();
        // 20 to reach level 2, 40 more to reach 3, 5 left over.
        assertEquals(2, r.addXp(65, 20));
        assertEquals(3, r.level);
        assertEquals(5, r.xp);
        assertEquals(1, r.addXp(1000, 4));
        assertEquals(4, r.level);
        assertEquals(0, r.xp);
        assertEquals(0, r.addXp(1000, 4));
    }

    @Test
    void moraleClampsToTheFloorAndSteadfastAndDriftsToFifty() {
        assertEquals(25, Progression.clampMorale(10, List.of(), 25));
        assertEquals(40, Progression.clampMorale(10, List.of(Trait.STEADFAST), 25));
        assertEquals(100, Progression.clampMorale(130, List.of(), 0));
        assertEquals(79, Progression.drift(80));
        assertEquals(21, Progression.drift(20));
        assertEquals(50, Progression.drift(50));
    }

    @Test
    void titlesComeEveryFifthLevelAndLegendLasts() {
        assertTrue(Progression.titleLevel(10));
        assertFalse(Progression.titleLevel(11));
        assertEquals("Blooded", Progression.title(5));
        assertEquals("Legend", Progression.title(25));
        assertEquals("Legend", Progression.title(40));
        assertEquals(1.15, Progression.damageMultiplier(List.of(Trait.MARKSMAN), Role.RANGED));
        assertEquals(1.0, Progression.damageMultiplier(List.of(Trait.MARKSMAN), Role.TANK));
    }

    @Test
    void recordSurvivesJsonAndBadTextGivesANewRepairedRecord() {
        AllyRecord r = new AllyRecord();
        r.name = "Anna";
        r.traits.add("LUCKY");
        r.stats.kills = 7;
        Chronicle.add(r.chronicle, new Chronicle.Entry(3, Chronicle.Type.DOWNED, "Zombie", "", 0));
        AllyRecord back = AllyRecord.fromJson(r.toJson());
        assertEquals("Anna", back.name);
        assertEquals(List.of(Trait.LUCKY), back.traitList());
        assertEquals(7, back.stats.kills);
        assertEquals(r.chronicle, back.chronicle);

        assertEquals("bulwark", AllyRecord.fromJson("").classId);
        assertEquals("", AllyRecord.fromJson("{not json").name);
        AllyRecord mended = AllyRecord.fromJson("{\"classId\":\"wizard\",\"level\":-3,\"morale\":400,\"name\":null,"
            + "\"traits\":[\"LUCKY\",\"FLYING\"]}");
        assertEquals("bulwark", mended.classId);
        assertEquals(1, mended.level);
        assertEquals(100, mended.morale);
        assertEquals("", mended.name);
        assertEquals(List.of(Trait.LUCKY), mended.traitList());
    }

    @Test
    void chronicleKeepsTheNewestFiftyAndNamesTheReviverOnce() {
        List<Chronicle.Entry> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) Chronicle.add(list, new Chronicle.Entry(i, Chronicle.Type.KILLS, "", "", i));
        assertEquals(50, list.size());
        assertEquals(10, list.get(0).day());

        Chronicle.add(list, new Chronicle.Entry(3, Chronicle.Type.DOWNED, "Zombie", "", 0));
        Chronicle.markRevived(list, "Steve");
        Chronicle.markRevived(list, "Alex");
        assertEquals("Day 3: Downed by Zombie, revived by Steve", list.get(49).text());

        assertTrue(Chronicle.killMilestone(25));
        assertTrue(Chronicle.killMilestone(300));
        assertFalse(Chronicle.killMilestone(30));
    }

    @Test
    void configIsReadAndAMissingOneIsWrittenWithDefaults(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/better_with_gold.json");
        assertEquals(30, FellowshipConfig.load(file).bleedOutSeconds);
        assertTrue(Files.readString(file).contains("\"permadeath\": false"));

        Files.writeString(file, "{\"permadeath\": true, \"basePrice\": 9}");
        FellowshipConfig read = FellowshipConfig.load(file);
        assertTrue(read.permadeath);
        assertEquals(9, read.basePrice);
        assertEquals(20, FellowshipConfig.INSTANCE.maxLevel);
        FellowshipConfig.INSTANCE = new FellowshipConfig();
    }
}
