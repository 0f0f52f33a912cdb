/*
 * Registers the five ally classes once, in a static block, and looks them up by id. LinkedHashMap
 * keeps registration order for all(), and get returns the bulwark class for any unknown or null
 * id.
 */
package tn.nightbeam.better_with_gold.core;

import java.util.*;

public final class ClassCatalog {
    private static final Map<String, AllyClass> CLASSES = new LinkedHashMap<>();

    static {
        // Stat arrays are health, damage and armour at level 1, then the gain per level; a level 5
        // bulwark has 30 + 3 * 4 = 42 health.
        add(new AllyClass("bulwark", "Bulwark", Role.TANK, 0x6FA8DC, "minecraft:iron_sword", "minecraft:shield",
            new double[] {30, 3, 4}, new double[] {3, 0.4, 0.4}, 0.28, 0.4, 0));
        add(new AllyClass("blade", "Blade", Role.MELEE, 0xE06666, "minecraft:iron_axe", "",
            new double[] {24, 5, 2}, new double[] {2, 0.6, 0.2}, 0.32, 0.1, 0));
        add(new AllyClass("ranger", "Ranger", Role.RANGED, 0x93C47D, "minecraft:bow", "",
            new double[] {20, 4, 1}, new double[] {2, 0.5, 0.1}, 0.30, 0, 12));
        add(new AllyClass("arcanist", "Arcanist", Role.CASTER, 0xB4A7D6, "minecraft:blaze_rod", "",
            new double[] {18, 5, 0}, new double[] {1.5, 0.6, 0.1}, 0.29, 0, 10));
        add(new AllyClass("cleric", "Cleric", Role.HEALER, 0xFFE599, "minecraft:book", "",
            new double[] {20, 3, 1}, new double[] {2, 0.3, 0.2}, 0.29, 0, 8));
    }

    private ClassCatalog() {
    }

    private static void add(AllyClass c) {
        CLASSES.put(c.id, c);
    }

    public static AllyClass get(String id) {
        return CLASSES.getOrDefault(id, CLASSES.get("bulwark"));
    }

    public static Collection<AllyClass> all() {
        return CLASSES.values();
    }
}
