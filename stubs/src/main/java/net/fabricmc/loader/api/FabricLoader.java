// Stand-in: reads fabric.mod.json and calls its entrypoints.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.nio.file.Path;

import com.google.gson.*;

public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();
  private boolean started;
  public static FabricLoader getInstance() { return INSTANCE; }
  /**
   * A fixed relative path here; Fabric returns the game directory's config folder.
   */
  public Path getConfigDir() { return Path.of("run", "config"); }
  public synchronized void start() throws ReflectiveOperationException {
    if (started) return;
    started = true;
    JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
      FabricLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
    for (String kind : new String[] {"main", "client"}) {
      for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
        Object entry = Class.forName(name.getAsString()).getConstructor().newInstance();
        entry.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(entry);
      }
    }
  }
}
