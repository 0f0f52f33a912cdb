// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.google.gson.*;

public class CompoundTag {
    public final JsonObject json;
    public CompoundTag(JsonObject json) { this.json = json; }
    @Override public String toString() { return json.toString(); }
}