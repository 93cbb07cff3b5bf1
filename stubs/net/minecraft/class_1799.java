// Stand-in for the game's item stack.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return count;
    }

    /**
     * At zero this stack keeps its item; the game's stack counts as empty.
     */
    public void method_7934(int amount) {
        count -= amount;
    }
}
