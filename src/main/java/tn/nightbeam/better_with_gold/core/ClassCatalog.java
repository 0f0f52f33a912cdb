package tn.nightbeam.better_with_gold.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The five ally classes by id. */
public final class ClassCatalog {
    private static final Map<String, AllyClass> CLASSES = new LinkedHashMap<>();

    static {
        add(new AllyClass("bulwark", "Bulwark", Role.TANK, 0x6FA8DC, "minecraft:iron_sword", "minecraft:shield",
            30, 3, 3, 0.4, 4, 0.4, 0.28, 0.4, 0));
        add(new AllyClass("blade", "Blade", Role.MELEE, 0xE06666, "minecraft:iron_axe", "",
            24, 2, 5, 0.6, 2, 0.2, 0.32, 0.1, 0));
        add(new AllyClass("ranger", "Ranger", Role.RANGED, 0x93C47D, "minecraft:bow", "",
            20, 2, 4, 0.5, 1, 0.1, 0.30, 0, 12));
        add(new AllyClass("arcanist", "Arcanist", Role.CASTER, 0xB4A7D6, "minecraft:blaze_rod", "",
            18, 1.5, 5, 0.6, 0, 0.1, 0.29, 0, 10));
        add(new AllyClass("cleric", "Cleric", Role.HEALER, 0xFFE599, "minecraft:book", "",
            20, 2, 3, 0.3, 1, 0.2, 0.29, 0, 8));
    }

    private ClassCatalog() {
    }

    private static void add(AllyClass c) {
        CLASSES.put(c.id, c);
    }

    /// Unknown ids give the bulwark, so a damaged record still has a class.
    public static AllyClass get(String id) {
        return CLASSES.getOrDefault(id, CLASSES.get("bulwark"));
    }

    public static Collection<AllyClass> all() {
        return CLASSES.values();
    }
}
