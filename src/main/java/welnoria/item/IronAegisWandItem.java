/*
 * Handles using the wand: it refuses when the user already owns a shield nearby or carries fewer
 * than 4 iron ingots, and otherwise the server takes 4 ingots and spawns a shield entity at the
 * user. The checks run on both sides, while messages, ingot consumption and spawning run only on
 * the server.
 */
package welnoria.item;

import welnoria.entity.IronAegisWandEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class IronAegisWandItem extends class_1792 {

    public IronAegisWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always has mystical glint
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5998(hand);

        // Check if player already has an active shield
        if (hasActiveShield(world, user)) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Shield already active!"), true);
            }
            return class_1269.field_5811;
        }

        // Check for iron ingots in inventory (need 4)
        int ironCount = 0;
        // Sums the counts over every inventory slot, so stacks of 2 and 3 give 5 and pass.
        for (int i = 0; i < user.method_31548().method_5439(); i++) {
            class_1799 stack = user.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8620)) {
                ironCount += stack.method_7947();
            }
        }

        if (ironCount < 4) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Need 4 iron ingots to cast shield!"), true);
            }
            return class_1269.field_5811;
        }

        // Consume iron ingots and activate shield
        if (!world.field_9236) {
            int remaining = 4;
            // Takes ingots slot by slot in order: with stacks of 2 and 3, the first is emptied and
            // the second drops to 1, then the loop stops.
            for (int i = 0; i < user.method_31548().method_5439() && remaining > 0; i++) {
                class_1799 stack = user.method_31548().method_5438(i);
                if (stack.method_31574(class_1802.field_8620)) {
                    int toConsume = Math.min(remaining, stack.method_7947());
                    stack.method_7934(toConsume);
                    remaining -= toConsume;
                }
            }

            // Create the shield entity
            IronAegisWandEntity shield = new IronAegisWandEntity(world, user);
            world.method_8649(shield);

            user.method_7353(class_2561.method_43470("Iron Aegis Shield activated for 30 seconds!"), true);
        }

        // Reached on both sides once both checks have passed.
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14559,
                class_3419.field_15248,
                0.8f, 1.5f
        );

        return class_1269.field_5812;
    }

    /**
     * Searches the user's bounding box grown by 10 blocks each way and matches shields by identity
     * with getOwner, so a shield more than 10 blocks away is not found.
     */
    private boolean hasActiveShield(class_1937 world, class_1657 player) {
        return world.method_8390(
                IronAegisWandEntity.class,
                player.method_5829().method_1014(10.0),
                shield -> shield.getOwner() == player
        ).size() > 0;
    }
}
