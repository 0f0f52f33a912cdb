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
    /// Health, damage and armour at level 1, then what each level above adds to each.
    private final double[] base;
    private final double[] growth;

    public AllyClass(String id, String name, Role role, int colorRgb, String mainHand, String offHand,
                     double[] base, double[] growth, double speed, double knockbackResistance, double preferredRange) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.colorRgb = colorRgb;
        this.mainHand = mainHand;
        this.offHand = offHand;
        this.base = base;
        this.growth = growth;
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

    public double health(int level) {
        return base[0] + growth[0] * (level - 1);
    }

    public double damage(int level) {
        return base[1] + growth[1] * (level - 1);
    }

    public double armor(int level) {
        return base[2] + growth[2] * (level - 1);
    }
}
