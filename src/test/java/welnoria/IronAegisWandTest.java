/*
 * Runs the wand item and its shield entity against the stub world. Each test instance gets a fresh
 * server world with one spawned player, while the mod is started once, client side, before any
 * test. Helpers stock ingot slots and use the wand, tick the world, place unspawned attackers on
 * the Z axis and damage the player. The tests then compare ingots, messages, sounds, particles,
 * shield position, lifetime, blocking and save/load with fixed numbers.
 */
package welnoria;

import static org.junit.jupiter.api.Assertions.*;
import static welnoria.IronAegisWand.*;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import welnoria.entity.IronAegisWandEntity;

class IronAegisWandTest {
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);

    @BeforeAll
    static void startTheMod() throws Exception {
        Loader.start(EnvType.CLIENT);
    }

    {
        // Spawned so that world.tick and entity searches by class or UUID include the player.
        world.method_8649(player);
    }

    /**
     * Replaces slots 1, 2, ... with the given counts and calls the wand's use method directly;
     * slot 0, which method_5998 returns for either hand, stays untouched, so no wand needs
     * holding.
     */
    private static class_1269 cast(class_1657 user, int... ingots) {
        for (int slot = 0; slot < ingots.length; slot++) {
            user.inventory.stacks[slot + 1] = new class_1799(class_1802.field_8620, ingots[slot]);
        }
        return IronAegisWand_ITEM.method_7836(user.method_37908(), user, class_1268.field_5808);
    }

    private int ingots(int slot) {
        return player.inventory.stacks[slot].method_7947();
    }

    private List<IronAegisWandEntity> shields() {
        return world.method_8390(IronAegisWandEntity.class, player.method_5829().method_1014(10.0), shield -> true);
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            world.tick();
        }
    }

    /**
     * Never spawned, so it only marks a damage source position; the test player at the origin with
     * yaw 0 faces +Z, so positive z is ahead.
     */
    private class_1297 at(double z) {
        class_1657 entity = new class_1657(world);
        entity.method_5814(0, 0, z);
        return entity;
    }

    /**
     * Deals 4 damage; true means it landed (health 20 to 16), and false with health unchanged
     * means it was blocked.
     */
    private boolean hit(class_1297 attacker, class_1297 direct, class_8103... tags) {
        return player.method_64397(world, new class_1282(Set.of(tags), attacker, direct), 4);
    }

    @Test
    void modStartRegistersTheWandAndShieldAndAddsTheWandToItsTab() {
        class_2960 id = class_2960.method_60655("iron-aegis-wand", "welnoria");
        assertSame(IronAegisWand_ITEM, class_7923.field_41178.get(id));
        assertSame(IronAegisWand_ENTITY_TYPE, class_7923.field_41177.get(id));
        assertEquals(List.of(IronAegisWand_ITEM), ItemGroupEvents.entries(class_7706.field_41060));
    }

    @Test
    void clientStartBindsTheEmptyRenderer() {
        assertInstanceOf(class_6344.class,
                EntityRendererRegistry.FACTORIES.get(IronAegisWand_ENTITY_TYPE).apply(new class_6344.Context()));
    }

    @Test
    void castingTakesFourIngotsAcrossSlotsInOrderAndRaisesTheShield() {
        // Slot 1 holds 3 and slot 2 holds 5: all 3 come from slot 1 and the fourth from slot 2,
        // leaving 0 and 4.
        assertEquals(class_1269.field_5812, cast(player, 3, 5));
        assertEquals(0, ingots(1));
        assertEquals(4, ingots(2));
        assertEquals(1, shields().size());
        assertEquals(List.of("Iron Aegis Shield activated for 30 seconds!"), player.messages);
        assertEquals(List.of(class_3417.field_14559), world.sounds);
        assertTrue(IronAegisWand_ITEM.method_7886(player.inventory.stacks[0]));
    }

    @Test
    void castingTakesNothingWithTooFewIngotsWhileAShieldIsUpOrOnTheClient() {
        assertEquals(class_1269.field_5811, cast(player, 3));
        assertEquals(3, ingots(1));
        assertTrue(shields().isEmpty());
        // Each cast refills slot 1, so the 4 counted after the second cast are the fresh stack
        // left whole.
        cast(player, 4);
        assertEquals(class_1269.field_5811, cast(player, 4));
        assertEquals(4, ingots(1));
        assertEquals(1, shields().size());
        assertEquals(List.of("Need 4 iron ingots to cast shield!", "Iron Aegis Shield activated for 30 seconds!",
                "Shield already active!"), player.messages);
        class_1937 client = new class_1937(true);
        class_1657 user = new class_1657(client);
        cast(user, 4);
        assertEquals(4, user.inventory.stacks[1].method_7947());
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void shieldFollowsItsOwnerUntilItExpiresAtTick600() {
        cast(player, 4);
        IronAegisWandEntity shield = shields().get(0);
        player.method_5814(5, 64, 0);
        player.method_36456(90);
        ticks(9);
        // (3, 64, 0) is 2 blocks from the owner's (5, 64, 0) along the stub look vector for yaw
        // 90, (-sin 90°, 0, cos 90°) = (-1, 0, 0).
        assertArrayEquals(new double[] {3, 64, 0, 90},
                new double[] {shield.method_23317(), shield.method_23318(), shield.method_23321(), shield.method_36454()}, 1e-9);
        assertTrue(world.particles.isEmpty());
        ticks(1);
        assertEquals(9, world.particles.size());
        assertFalse(shield.method_64397(world, new class_1282(Set.of(), player, player), 4));
        // 9 + 1 + 589 = 599 ticks leave the shield up; the 600th removes it.
        ticks(589);
        assertFalse(shield.method_31481());
        ticks(1);
        assertTrue(shield.method_31481());
        assertEquals("Iron Aegis Shield expired!", player.messages.get(1));
    }

    @Test
    void shieldGoesAtOnceWhenItsOwnerDiesOrItsSavedOwnerIsMalformed() {
        cast(player, 4);
        player.health = 0;
        world.tick();
        assertTrue(shields().isEmpty());
        class_2487 nbt = new class_2487();
        nbt.method_10582("Owner", "not-a-uuid");
        IronAegisWandEntity shield = IronAegisWand_ENTITY_TYPE.create(world);
        shield.load(nbt);
        assertNull(shield.getOwner());
        shield.method_5773();
        assertTrue(shield.method_31481());
    }

    @Test
    void hitsFromInFrontAreBlocked() {
        cast(player, 4);
        assertFalse(hit(at(3), null));
        assertEquals(20, player.health);
        assertEquals("\u00a7bIron Aegis Shield blocked the attack!", player.messages.get(1));
        assertEquals(class_3417.field_14833, world.sounds.get(1));
    }

    @Test
    void blockingGoesByTheAttackerElseTheDirectSourceWithin72DegreesAndNotForSourcelessOrBypassingDamage() {
        cast(player, 4);
        // With the attacker behind at z -3 and the direct source ahead, the attacker decides and
        // the hit lands; with no attacker, the direct source ahead blocks; with neither, nothing
        // blocks.
        assertTrue(hit(at(-3), at(3)));
        assertFalse(hit(null, at(3)));
        assertTrue(hit(null, null));
        assertTrue(hit(at(3), null, class_8103.field_42242));
        // The attacker lies on +Z, so its angle off the look vector equals the yaw: cos 70° ≈
        // 0.342 exceeds cos 72° ≈ 0.309 and blocks, while cos 75° ≈ 0.259 lands.
        player.method_36456(70);
        assertFalse(hit(at(3), null));
        player.method_36456(75);
        assertTrue(hit(at(3), null));
    }

    @Test
    void loadedShieldFindsItsOwnerAndCountsOnFromTheSavedTick() {
        cast(player, 4);
        ticks(100);
        IronAegisWandEntity shield = shields().get(0);
        shield.method_31472();
        IronAegisWandEntity loaded = IronAegisWand_ENTITY_TYPE.create(world);
        // The copy is loaded from the first shield's save after 100 ticks, so 100 + 499 ticks
        // leave it up and the 500th tick reaches 600.
        loaded.load(shield.save());
        assertSame(player, loaded.getOwner());
        world.method_8649(loaded);
        ticks(499);
        assertFalse(loaded.method_31481());
        ticks(1);
        assertTrue(loaded.method_31481());
    }
}
