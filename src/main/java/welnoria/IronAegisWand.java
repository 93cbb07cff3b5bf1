package welnoria;

import welnoria.entity.IronAegisWandEntity;
import welnoria.item.IronAegisWandItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//This is the main class for the Iron Aegis Wand mod.
public class IronAegisWand implements ModInitializer {

    /**
     * Static fields initialise top to bottom and register when this class loads, so each registry
     * key must stay above the field that registers with it. The item and the entity share the path
     * "welnoria" in separate registries.
     */
    public static final String MOD_ID = "iron-aegis-wand";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item registry key for the Iron Aegis Wand
    public static final class_5321<class_1792> WELNORIA_ITEM_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "welnoria")
    );

    // Iron Aegis Wand item
    public static final class_1792 IronAegisWand_ITEM = registerItem(
            WELNORIA_ITEM_KEY,
            IronAegisWandItem::new,
            new class_1792.class_1793().method_63686(WELNORIA_ITEM_KEY).method_7889(1)
    );

    // Entity type registry key
    public static final class_5321<class_1299<?>> IronAegisWand_ENTITY_TYPE_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(MOD_ID, "welnoria")
    );

    // Iron Aegis Wand shield entity
    public static final class_1299<IronAegisWandEntity> IronAegisWand_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            IronAegisWand_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.create(class_1311.field_17715, IronAegisWandEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(16)
                    .trackedUpdateRate(10)
                    .build(IronAegisWand_ENTITY_TYPE_KEY)
    );

    /**
     * Registration has already run by now, because reading the static fields loads this class.
     * This method only adds the wand to a creative tab.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Iron Aegis Wand Mod!");

        // Add to creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(
                entries -> entries.method_45421(IronAegisWand_ITEM)
        );
    }

    /**
     * The key is applied to the settings before the factory runs, so the item is built from
     * settings that already carry it. The item is then registered under that same key.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            java.util.function.Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
