// Stand-in for the game host: starts the mod through the loader stand-in as the client does, then plays one session.
package net.minecraft;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;

public class Example {

    public static void main(String[] args) throws Exception {
        Loader.start(EnvType.CLIENT);
        class_2960 id = class_2960.method_60655("iron-aegis-wand", "welnoria");
        class_1792 wand = class_7923.field_41178.get(id);
        class_1299<?> shieldType = class_7923.field_41177.get(id);
        System.out.println("Items " + class_7923.field_41178.keySet() + ", entity types " + class_7923.field_41177.keySet()
                + ", tab entries " + ItemGroupEvents.entries(class_7706.field_41060).stream().map(item -> item.settings.key.id()).toList()
                + ", renderer " + EntityRendererRegistry.FACTORIES.get(shieldType).apply(new class_6344.Context()).getClass());

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        world.method_8649(player);
        player.inventory.stacks[0] = wand.method_7854();
        player.inventory.stacks[1] = new class_1799(class_1802.field_8620, 3);
        player.inventory.stacks[2] = new class_1799(class_1802.field_8620, 2);
        for (int use = 0; use < 2; use++) {
            System.out.println("Use: " + wand.method_7836(world, player, class_1268.field_5808));
        }
        for (int z : new int[] {3, -3}) {
            world.tick();
            class_1657 attacker = new class_1657(world);
            attacker.method_5814(0, 0, z);
            boolean landed = player.method_64397(world, new class_1282(Set.of(), attacker, null), 4);
            System.out.println("Hit from Z " + z + " lands: " + landed + ", health " + player.health);
        }

        class_1297 shield = world.entities.get(1);
        class_1297 loaded = shieldType.create(world);
        loaded.load(shield.save());
        shield.method_31472();
        world.method_8649(loaded);
        System.out.println("Shield saved and loaded as " + loaded.save());
        while (world.entities.contains(loaded)) {
            world.tick();
        }
    }
}
