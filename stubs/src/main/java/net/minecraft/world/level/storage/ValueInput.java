// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;

import com.google.gson.*;

public class ValueInput {
  public final JsonObject json;

  public ValueInput(JsonObject json) { this.json = json; }
  private Optional<JsonElement> find(String key) { return Optional.ofNullable(json.get(key)); }
  /**
   * A wrong-typed value throws here instead of giving the fallback.
   */
  public String getStringOr(String key, String fallback) { return find(key).map(JsonElement::getAsString).orElse(fallback); }
  public int getIntOr(String key, int fallback) { return find(key).map(JsonElement::getAsInt).orElse(fallback); }
  public double getDoubleOr(String key, double fallback) { return find(key).map(JsonElement::getAsDouble).orElse(fallback); }
  public Optional<Long> getLong(String key) { return find(key).map(JsonElement::getAsLong); }
}
