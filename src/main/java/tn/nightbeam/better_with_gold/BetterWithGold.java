/*
 * Registers the ally entity type as soon as this class loads, then at start-up wires the rest of
 * the server side. Initialization loads the JSON config from the loader's config directory, gives
 * the ally its default attributes, and hooks every server-side living death to AllyCombat.onDeath.
 * It also registers two payloads: Order, sent from client to server, and Roster, sent from server
 * to client. Each incoming Order is passed, with the player who sent it, to Warbands.order, which
 * either replies with a Roster or applies the order to that player's allies.
 */
package tn.nightbeam.better_with_gold;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;

import tn.nightbeam.better_with_gold.ally.*;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;

/** The main entrypoint: the ally entity, the config, the kill hook and the payloads. */
public class BetterWithGold implements ModInitializer {
    public static final String MOD_ID = "better_with_gold";

    /**
     * Registered in a static initializer, so the type exists before onInitialize runs; the
     * resource key given to build repeats the registry id, and the hitbox is 0.6 wide by 1.95
     * tall.
     */
    public static final EntityType<AllyEntity> ALLY = Registry.register(BuiltInRegistries.ENTITY_TYPE,
        Compat.id(MOD_ID, "ally"), EntityType.Builder.of(AllyEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Compat.id(MOD_ID, "ally"))));

    @Override
    public void onInitialize() {
        FellowshipConfig.load(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json"));
        FabricDefaultAttributeRegistry.register(ALLY, AllyEntity.createAttributes());
        // Fires for every living entity that dies on the server; AllyCombat.onDeath acts only when
        // the killer is a hired ally.
        ServerLivingEntityEvents.AFTER_DEATH.register(AllyCombat::onDeath);
        PayloadTypeRegistry.playC2S().register(Order.TYPE, Order.CODEC);
        PayloadTypeRegistry.playS2C().register(Roster.TYPE, Roster.CODEC);
        // The handler passes the sending player, and Warbands.order only picks allies from that
        // player's own loaded band.
        ServerPlayNetworking.registerGlobalReceiver(Order.TYPE,
            (order, context) -> Warbands.order(context.player(), order.entityId(), order.order()));
    }

    /**
     * An entity id and an order word; Warbands.order handles roster, follow, hold and attack and
     * ignores any other word. The codec writes a var-int and then a UTF-8 string, and both sides
     * read them in that order.
     */
    public record Order(int entityId, String order) implements CustomPacketPayload {
        public static final Type<Order> TYPE = new Type<>(Compat.id(MOD_ID, "order"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Order> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, Order::entityId, ByteBufCodecs.STRING_UTF8, Order::order, Order::new);

        @Override
        public Type<Order> type() {
            return TYPE;
        }
    }

    /**
     * Carries the roster that Warbands.roster builds, as a JSON list of Warbands.Member entries.
     */
    public record Roster(String json) implements CustomPacketPayload {
        public static final Type<Roster> TYPE = new Type<>(Compat.id(MOD_ID, "roster"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Roster> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, Roster::json, Roster::new);

        @Override
        public Type<Roster> type() {
            return TYPE;
        }
    }
}
