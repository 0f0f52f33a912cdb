/*
 * Holds one ally's saved state in public fields that Gson reads and writes directly. fromJson
 * never throws on bad JSON: unparsable text gives a default record, and parsed text goes through
 * repair, which refills null fields, swaps unknown class ids and clamps level and morale. addXp
 * raises the level using Progression's per-level costs.
 */
package tn.nightbeam.better_with_gold.core;

import java.util.*;

import com.google.gson.*;

/** Everything that makes one ally who it is; saved as JSON on the entity. */
public final class AllyRecord {
    private static final Gson GSON = new Gson();

    public String classId = "bulwark";
    public String owner = "";
    public int variant;
    public String name = "";
    public String origin = "";
    public int level = 1;
    public int xp;
    public int morale = 50;
    public long leaveAt;
    public List<String> traits = new ArrayList<>();
    public Stats stats = new Stats();
    public List<Chronicle.Entry> chronicle = new ArrayList<>();

    public static final class Stats {
        public int kills;
        public int bossKills;
        public int downs;
        public int revivesGiven;
        public int revivesReceived;
    }

    public AllyRecord repair() {
        if (owner == null) owner = "";
        if (name == null) name = "";
        if (origin == null) origin = "";
        if (traits == null) traits = new ArrayList<>();
        if (stats == null) stats = new Stats();
        if (chronicle == null) chronicle = new ArrayList<>();
        // ClassCatalog.get returns the bulwark class for an unknown id, so "wizard" is stored as
        // "bulwark".
        classId = ClassCatalog.get(classId).id;
        level = Math.max(1, level);
        morale = Math.max(0, Math.min(100, morale));
        return this;
    }

    public List<Trait> traitList() {
        return Arrays.stream(Trait.values()).filter(this::has).toList();
    }

    public boolean has(Trait trait) {
        return traits.contains(trait.name());
    }

    public int addXp(int amount, int cap) {
        xp += amount;
        int gained = 0;
        // Each level costs 20 times the current level: 60 xp at level 1 pays 20, then 40, and ends
        // at level 3 with 0 xp.
        while (level < cap && xp >= Progression.xpToNext(level)) {
            xp -= Progression.xpToNext(level);
            level++;
            gained++;
        }
        // Leftover xp is dropped at the cap, so nothing carries over once it is reached.
        if (level >= cap) xp = 0;
        return gained;
    }

    public String fullName() {
        return name + " of " + origin;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public static AllyRecord fromJson(String text) {
        try {
            // Gson gives null for empty text, which becomes a default record before repair.
            AllyRecord read = GSON.fromJson(text, AllyRecord.class);
            return (read == null ? new AllyRecord() : read).repair();
        } catch (JsonParseException e) {
            return new AllyRecord();
        }
    }
}
