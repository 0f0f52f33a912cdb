/*
 * Fetches and holds the ally roster for the client: openRoster sends an Order of -1 and "roster"
 * to the server before showing a RosterScreen, and received replaces the shared static roster with
 * the members parsed from a JSON array.
 */
package tn.nightbeam.better_with_gold.client;

import java.util.List;

import com.google.gson.Gson;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

import tn.nightbeam.better_with_gold.BetterWithGold;
import tn.nightbeam.better_with_gold.ally.Warbands;

public final class ScreenOpener {
    static List<Warbands.Member> roster = List.of();

    private ScreenOpener() {
    }

    public static void openRoster(String allyId) {
        requestRoster();
        Minecraft.getInstance().gui.setScreen(new RosterScreen(allyId));
    }

    static void requestRoster() {
        ClientPlayNetworking.send(new BetterWithGold.Order(-1, "roster"));
    }

    static void received(String json) {
        roster = List.of(new Gson().fromJson(json, Warbands.Member[].class));
    }
}
