// Stand-in for the game's player: an inventory of stacks, the held stack and the messages sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1657 extends class_1309 {
    public final Inventory inventory = new Inventory();
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f)), world);
    }

    public Inventory method_31548() {
        return inventory;
    }

    /**
     * Ignores the hand and always returns slot 0; the game returns the selected hotbar stack or
     * the offhand stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.stacks[0];
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.string());
        System.out.println("[message] " + message.string());
    }

    public static class Inventory {
        public final class_1799[] stacks = new class_1799[36];

        Inventory() {
            Arrays.setAll(stacks, slot -> new class_1799(null, 0));
        }

        public int method_5439() {
            return stacks.length;
        }

        public class_1799 method_5438(int slot) {
            return stacks[slot];
        }
    }
}
