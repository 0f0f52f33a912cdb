// Stand-in.
package net.minecraft.world.level.storage;

import com.google.gson.*;

public class ValueOutput {
  protected final JsonObject json = new JsonObject();
  public void putString(String key, String value) { json.addProperty(key, value); }
  public void putInt(String key, int value) { json.addProperty(key, value); }
  public void putLong(String key, long value) { json.addProperty(key, value); }
  public void putDouble(String key, double value) { json.addProperty(key, value); }
}