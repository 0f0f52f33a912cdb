package tn.nightbeam.better_with_gold.core;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Everything that makes one ally who it is; saved as JSON on the entity. */
public final class AllyRecord {
    private static final Gson GSON = new Gson();

    public String classId = "bulwark";
    /// Owner UUID as a string; empty while unhired.
    public String owner = "";
    public int variant;
    public String name = "";
    public String origin = "";
    public int level = 1;
    public int xp;
    public int morale = 50;
    /// Game time after which an unhired ally leaves; 0 for never.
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

    /// Mends what a hand-edited or older save may lack, so the rest of the mod can trust it.
    public AllyRecord repair() {
        if (owner == null) owner = "";
        if (name == null) name = "";
        if (origin == null) origin = "";
        if (traits == null) traits = new ArrayList<>();
        if (stats == null) stats = new Stats();
        if (chronicle == null) chronicle = new ArrayList<>();
        chronicle.removeIf(e -> e == null || e.type() == null || e.a() == null || e.b() == null);
        classId = ClassCatalog.get(classId).id;
        level = Math.max(1, level);
        morale = Math.max(0, Math.min(100, morale));
        return this;
    }

    /// Known traits only; unknown names from other versions are skipped.
    public List<Trait> traitList() {
        List<Trait> list = new ArrayList<>();
        for (String t : traits) {
            for (Trait trait : Trait.values()) {
                if (trait.name().equals(t)) list.add(trait);
            }
        }
        return list;
    }

    public boolean has(Trait trait) {
        return traits.contains(trait.name());
    }

    /// Adds XP and returns the levels gained; at the cap no more levels come and XP stays at 0.
    public int addXp(int amount, int cap) {
        xp += amount;
        int gained = 0;
        while (level < cap && xp >= Progression.xpToNext(level)) {
            xp -= Progression.xpToNext(level);
            level++;
            gained++;
        }
        if (level >= cap) xp = 0;
        return gained;
    }

    public String fullName() {
        return name + " of " + origin;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /// Blank or unreadable text gives a new record rather than an error.
    public static AllyRecord fromJson(String text) {
        try {
            AllyRecord read = GSON.fromJson(text, AllyRecord.class);
            return (read == null ? new AllyRecord() : read).repair();
        } catch (JsonParseException | IllegalStateException e) {
            return new AllyRecord();
        }
    }
}
