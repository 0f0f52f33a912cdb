/*
 * Builds and keeps an ally's chronicle. Entry renders its Type's template by substituting a and n,
 * add trims the oldest entries past MAX, and markRevived writes the reviver's name into the most
 * recent DOWNED entry that has none yet.
 */
package tn.nightbeam.better_with_gold.core;

import java.util.List;

/** The ally's life story: dated lines, newest last, at most {@value #MAX} kept. */
public final class Chronicle {
    public static final int MAX = 50;

    private Chronicle() {
    }

    public enum Type {
        HIRED("Hired by {a}"),
        DOWNED("Downed by {a}"),
        REVIVED_OTHER("Revived {a}"),
        RETREATED("Bled out after falling to {a} and retreated"),
        FIRST_BLOOD("First blood: {a}"),
        KILLS("Reached {n} kills"),
        BOSS_KILL("Slew {a}"),
        LAST_STAND("Fought on with comrades down"),
        TITLE("Earned the title {a}");

        private final String line;

        Type(String line) {
            this.line = line;
        }
    }

    public record Entry(long day, Type type, String a, String b, int n) {
        public String text() {
            // Only {a} and {n} are substituted; b is never put into the template and only adds a
            // revived-by suffix when non-empty.
            String text = type.line.replace("{a}", a).replace("{n}", Integer.toString(n));
            return "Day " + day + ": " + text + (b.isEmpty() ? "" : ", revived by " + b);
        }
    }

    /**
     * Removing index 0 drops the oldest entry, so 60 adds with days 0 to 59 keep days 10 to 59.
     */
    public static void add(List<Entry> list, Entry entry) {
        list.add(entry);
        while (list.size() > MAX) list.remove(0);
    }

    public static void markRevived(List<Entry> list, String reviver) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Entry e = list.get(i);
            if (e.type() == Type.DOWNED && e.b().isEmpty()) {
                list.set(i, new Entry(e.day(), e.type(), e.a(), reviver, e.n()));
                return;
            }
        }
    }

    /**
     * True at 10, 25, 50 and every positive multiple of 100, so 300 counts and 30 does not.
     */
    public static boolean killMilestone(int n) {
        return n == 10 || n == 25 || n == 50 || (n > 0 && n % 100 == 0);
    }
}
