// Stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.Level;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public class TagValueOutput extends ValueOutput {
  /**
   * Both arguments are ignored.
   */
  public static TagValueOutput createWithContext(ProblemReporter reporter, Level registries) { return new TagValueOutput(); }
  public CompoundTag buildResult() { return new CompoundTag(json); }
}
