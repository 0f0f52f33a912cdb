// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Runs goals by priority: a goal starts when it can be used and no running goal of the same or a
 * more urgent priority holds one of its flags; running goals of a less urgent priority give way.
 */
public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }
    public void tick() {
        for (Wrapped w : goals) { if (w.running && !w.goal.canContinueToUse()) w.stop(); }
        for (Wrapped w : goals) {
            if (w.running || goals.stream().anyMatch(o -> o.running && o.priority <= w.priority && o.clashes(w))
                || !w.goal.canUse()) continue;
            goals.stream().filter(o -> o.running && o.clashes(w)).forEach(Wrapped::stop);
            w.running = true;
            w.goal.start();
        }
        for (Wrapped w : goals) { if (w.running) w.goal.tick(); }
    }
    private static final class Wrapped {
        private final int priority;
        private final Goal goal;
        private boolean running;
        private Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        private boolean clashes(Wrapped other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }
        private void stop() { running = false; goal.stop(); }
    }
}