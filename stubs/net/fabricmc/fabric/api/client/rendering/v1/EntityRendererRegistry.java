// Stand-in for Fabric API's entity renderer registry: one renderer factory per entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1299;
import net.minecraft.class_6344;

public final class EntityRendererRegistry {
    public static final Map<class_1299<?>, Function<class_6344.Context, ?>> FACTORIES = new HashMap<>();

    public static void register(class_1299<?> type, Function<class_6344.Context, ?> factory) {
        FACTORIES.put(type, factory);
    }
}
