// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import java.util.*;
import net.minecraft.nbt.*;

public class ValueInput {
    private final CompoundTag tag;
    public ValueInput(CompoundTag tag) { this.tag = tag; }
    private Optional<JsonElement> find(String key) { return Optional.ofNullable(tag.json.get(key)); }
    public String getStringOr(String key, String fallback) { return find(key).map(JsonElement::getAsString).orElse(fallback); }
    public int getIntOr(String key, int fallback) { return find(key).map(JsonElement::getAsInt).orElse(fallback); }
    public double getDoubleOr(String key, double fallback) { return find(key).map(JsonElement::getAsDouble).orElse(fallback); }
    public Optional<Long> getLong(String key) { return find(key).map(JsonElement::getAsLong); }
}