// Stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class OpenDoorGoal extends Goal {
  public OpenDoorGoal(Mob mob, boolean closeDoor) { }
  /**
   * Always false here, so this goal never runs.
   */
  public boolean canUse() { return false; }
}
