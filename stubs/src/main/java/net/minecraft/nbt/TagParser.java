// Stand-in.
package net.minecraft.nbt;

import com.google.gson.*;

public final class TagParser {
  /**
   * Parses JSON here, not SNBT as the game does.
   */
  public static CompoundTag parseCompoundFully(String text) { return new CompoundTag(JsonParser.parseString(text).getAsJsonObject()); }
}
