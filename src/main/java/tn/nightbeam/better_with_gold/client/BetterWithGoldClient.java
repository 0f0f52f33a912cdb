/*
 * Client start-up: registers each key binding from FellowshipKeys, runs FellowshipKeys.tick at the
 * end of every client tick, and passes the JSON of each Roster payload from the server to
 * ScreenOpener.received.
 */
package tn.nightbeam.better_with_gold.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import tn.nightbeam.better_with_gold.BetterWithGold;

public class BetterWithGoldClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FellowshipKeys.all().forEach(KeyBindingHelper::registerKeyBinding);
        ClientTickEvents.END_CLIENT_TICK.register(FellowshipKeys::tick);
        ClientPlayNetworking.registerGlobalReceiver(BetterWithGold.Roster.TYPE,
            (roster, context) -> ScreenOpener.received(roster.json()));
    }
}
