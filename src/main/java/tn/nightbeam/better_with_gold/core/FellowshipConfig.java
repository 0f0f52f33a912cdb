/*
 * Keeps the server settings in a static INSTANCE that load replaces. An existing file is parsed
 * with Gson; otherwise the defaults are written to a new file, creating its folders first. IO
 * failures surface as UncheckedIOException.
 */
package tn.nightbeam.better_with_gold.core;

import java.io.*;
import java.nio.file.*;

import com.google.gson.*;

/** The server's settings, read from config/better_with_gold.json at start. */
public final class FellowshipConfig {
    public static FellowshipConfig INSTANCE = new FellowshipConfig();

    private static final Gson GSON = new Gson();

    public double regaliaDamagePerPiece = 0.1;
    public int bleedOutSeconds = 30;
    public boolean permadeath = false;
    public int reviveSeconds = 5;
    public int maxLevel = 20;
    public int basePrice = 5;
    public int pricePerLevel = 3;
    public int stayDays = 2;

    public float revivePerTick() {
        // Fraction of the revive bar gained per tick at 20 ticks a second; the default 5 seconds
        // gives 1/100.
        return 1.0F / (reviveSeconds * 20.0F);
    }

    public static FellowshipConfig load(Path file) {
        try {
            if (Files.exists(file)) {
                INSTANCE = GSON.fromJson(Files.readString(file), FellowshipConfig.class);
            } else {
                INSTANCE = new FellowshipConfig();
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, GSON.toJson(INSTANCE));
            }
            return INSTANCE;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
