package tn.nightbeam.better_with_gold;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import tn.nightbeam.better_with_gold.ally.AllyCombat;
import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;

/** The main entrypoint: the ally entity, the config and the kill hook. */
public class BetterWithGold implements ModInitializer {
    public static final String MOD_ID = "better_with_gold";

    public static final EntityType<AllyEntity> ALLY = Registry.register(BuiltInRegistries.ENTITY_TYPE,
        Compat.id(MOD_ID, "ally"), EntityType.Builder.of(AllyEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Compat.id(MOD_ID, "ally"))));

    @Override
    public void onInitialize() {
        FellowshipConfig.load(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json"));
        FabricDefaultAttributeRegistry.register(ALLY, AllyEntity.createAttributes());
        ServerLivingEntityEvents.AFTER_DEATH.register(AllyCombat::onDeath);
    }
}
