package tn.nightbeam.better_with_gold.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The server's settings, read from config/better_with_gold.json at start. */
public final class FellowshipConfig {
    public static FellowshipConfig INSTANCE = new FellowshipConfig();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public double regaliaDamagePerPiece = 0.1;
    public int bleedOutSeconds = 30;
    public boolean permadeath = false;
    public int reviveSeconds = 5;
    public int maxLevel = 20;
    public int basePrice = 5;
    public int pricePerLevel = 3;
    public int stayDays = 2;

    /// Reads the file into {@link #INSTANCE}; a missing file is written with the defaults.
    public static FellowshipConfig load(Path file) {
        try {
            if (Files.exists(file)) {
                FellowshipConfig read = GSON.fromJson(Files.readString(file), FellowshipConfig.class);
                // An empty file reads as null and keeps the defaults.
                INSTANCE = read == null ? new FellowshipConfig() : read;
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
