package tn.nightbeam.better_with_gold.core;

/** One ally class: its kit (item ids, "" for none), base stats and growth per level. */
public final class AllyClass {
    public final String id;
    public final String name;
    public final String mainHand;
    public final String offHand;
    public final double speed;
    public final double knockbackResistance;
    public final double preferredRange;
    private final Role role;
    private final int colorRgb;
    private final double health;
    private final double healthPerLevel;
    private final double damage;
    private final double damagePerLevel;
    private final double armor;
    private final double armorPerLevel;

    public AllyClass(String id, String name, Role role, int colorRgb, String mainHand, String offHand,
                     double health, double healthPerLevel, double damage, double damagePerLevel,
                     double armor, double armorPerLevel, double speed, double knockbackResistance,
                     double preferredRange) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.colorRgb = colorRgb;
        this.mainHand = mainHand;
        this.offHand = offHand;
        this.health = health;
        this.healthPerLevel = healthPerLevel;
        this.damage = damage;
        this.damagePerLevel = damagePerLevel;
        this.armor = armor;
        this.armorPerLevel = armorPerLevel;
        this.speed = speed;
        this.knockbackResistance = knockbackResistance;
        this.preferredRange = preferredRange;
    }

    public Role role() {
        return role;
    }

    public int colorRgb() {
        return colorRgb;
    }

    // Level 1 gives the base value; each level above adds the growth once.
    public double health(int level) {
        return health + healthPerLevel * (level - 1);
    }

    public double damage(int level) {
        return damage + damagePerLevel * (level - 1);
    }

    public double armor(int level) {
        return armor + armorPerLevel * (level - 1);
    }
}
