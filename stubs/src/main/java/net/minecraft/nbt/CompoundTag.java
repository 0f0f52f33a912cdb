// Stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.ValueInput;

public class CompoundTag extends ValueInput {
  public CompoundTag(JsonObject json) { super(json); }
  /**
   * Prints JSON, not the game's SNBT text.
   */
  public String toString() { return json.toString(); }
}
