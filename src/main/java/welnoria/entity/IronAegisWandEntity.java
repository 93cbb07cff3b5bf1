/*
 * A player-owned shield entity with a fixed lifetime. The owner is held two ways: as a UUID string
 * in tracked data, which is synced and saved, and as a cached player object that getOwner rebuilds
 * on the server. Each server tick counts up, removes the shield on expiry or when the owner is
 * lost, moves it ahead of the owner and periodically draws particles.
 */
package welnoria.entity;

import welnoria.IronAegisWand;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class IronAegisWandEntity extends class_1297 {

    /**
     * An empty string means no owner, and every reader checks isEmpty before parsing it.
     */
    private static final class_2940<String> OWNER_UUID_STRING = class_2945.method_12791(IronAegisWandEntity.class, class_2943.field_13326);
    private static final int SHIELD_DURATION_TICKS = 600; // 30 seconds
    /**
     * Saved and restored with the NBT, so a reloaded shield keeps its remaining time instead of
     * starting over.
     */
    private int ticksAlive = 0;
    /**
     * Not saved; after loading it stays null until getOwner finds the player by UUID.
     */
    private class_1657 cachedOwner;

    public IronAegisWandEntity(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5648(true);
        this.method_5684(true);
        this.field_5960 = true;
    }

    public IronAegisWandEntity(class_1937 world, class_1657 owner) {
        this(IronAegisWand.IronAegisWand_ENTITY_TYPE, world);
        this.setOwner(owner);
        this.method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(OWNER_UUID_STRING, "");
    }

    public void setOwner(class_1657 owner) {
        this.cachedOwner = owner;
        this.field_6011.method_12778(OWNER_UUID_STRING, owner.method_5667().toString());
    }

    /**
     * The cached player is used only while it is not removed. Otherwise the UUID string is parsed
     * and looked up in the server world, so on the client with no cached player this returns null.
     */
    public class_1657 getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.method_31481()) {
            return this.cachedOwner;
        }
        String ownerUuidStr = this.field_6011.method_12789(OWNER_UUID_STRING);
        if (!ownerUuidStr.isEmpty() && this.method_37908() instanceof class_3218 serverWorld) {
            try {
                java.util.UUID ownerUuid = java.util.UUID.fromString(ownerUuidStr);
                var entity = serverWorld.method_66347(ownerUuid);
                if (entity instanceof class_1657 player) {
                    this.cachedOwner = player;
                    return player;
                }
            } catch (IllegalArgumentException e) {
                // A malformed string yields null, and the next server tick then discards the
                // shield.
                return null;
            }
        }
        return null;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236) {
            return;
        }

        ticksAlive++;

        // At 20 ticks per second, 600 ticks is 30 seconds; expiry is checked before the owner
        // check, so the owner gets the message whenever it can still be found.
        if (ticksAlive >= SHIELD_DURATION_TICKS) {
            class_1657 owner = getOwner();
            if (owner != null) {
                owner.method_7353(class_2561.method_43470("Iron Aegis Shield expired!"), true);
            }
            this.method_31472();
            return;
        }

        class_1657 owner = getOwner();
        // A missing, removed or dead owner discards the shield at once.
        if (owner == null || owner.method_31481() || owner.method_29504()) {
            this.method_31472();
            return;
        }

        // Update position to follow player, in front and center
        this.updatePosition(owner);

        // Spawn magical particles periodically
        if (ticksAlive % 10 == 0) {
            // Runs at counts 10, 20 and so on up to 590, giving 59 bursts, because count 600
            // discards the shield first.
            this.spawnShieldParticles();
        }
    }

    /**
     * The look vector has length 1, so the x and z offset is 2 blocks only when looking level;
     * pitched 60 degrees down it shrinks to 1 block. Height stays at the owner's feet.
     */
    private void updatePosition(class_1657 owner) {
        // Position the shield in front of the player at foot height
        class_243 ownerPos = owner.method_19538();
        class_243 lookVec = owner.method_5828(1.0f);

        // Place shield 2 blocks in front
        class_243 shieldPos = ownerPos.method_1019(lookVec.method_1021(2.0));

        // Set entity position
        this.method_5814(shieldPos.field_1352, ownerPos.field_1351, shieldPos.field_1350);

        // Orient to face forward (same as player)
        this.method_36456(owner.method_36454());
    }

    /**
     * Draws a 3 by 3 grid 1.5 blocks along the full look vector, with columns at -0.8, 0 and 0.8
     * to the side and rows at 0, 0.8 and 1.6 up.
     */
    private void spawnShieldParticles() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_1657 owner = getOwner();
            if (owner != null) {
                class_243 ownerPos = owner.method_19538();
                class_243 lookVec = owner.method_5828(1.0f);
                class_243 rightVec = lookVec.method_1036(new class_243(0.0, 1.0, 0.0)).method_1029();
                class_243 upVec = new class_243(0.0, 1.0, 0.0);

                // Create a shield-like particle pattern in front of the player
                for (int x = -1; x <= 1; x++) {
                    for (int y = 0; y <= 2; y++) {
                        class_243 particlePos = ownerPos
                                .method_1019(lookVec.method_1021(1.5))
                                .method_1019(rightVec.method_1021(x * 0.8))
                                .method_1019(upVec.method_1021(y * 0.8));

                        serverWorld.method_65096(
                                class_2398.field_11207,
                                particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                                1,
                                0.0, 0.0, 0.0,
                                0.0
                        );
                    }
                }
            }
        }
    }

    /**
     * Compares the unit look vector with the unit direction to the origin, and 0.3 is the cosine
     * limit: a point straight to the side gives 0 and fails. No owner also fails.
     */
    public boolean isInFrontOfPlayer(class_243 damageOrigin) {
        class_1657 owner = getOwner();
        if (owner == null) return false;

        class_243 ownerPos = owner.method_19538();
        class_243 lookVec = owner.method_5828(1.0f);

        // Check if the damage origin is in the direction the player is looking
        class_243 toDamage = damageOrigin.method_1020(ownerPos).method_1029();
        double dot = lookVec.method_1026(toDamage);

        // Within roughly 72 degrees of the look direction
        return dot > 0.3;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Shield cannot be damaged by normal methods
        return false;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Each key is applied only if present, so a missing key keeps the empty owner or the zero
        // count.
        if (nbt.method_10545("Owner")) {
            String ownerUuid = nbt.method_10558("Owner").orElse("");
            this.field_6011.method_12778(OWNER_UUID_STRING, ownerUuid);
        }
        if (nbt.method_10545("TicksAlive")) {
            this.ticksAlive = nbt.method_10550("TicksAlive").orElse(0);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // The owner key is written only when set, matching the reader's empty default.
        String ownerUuidStr = this.field_6011.method_12789(OWNER_UUID_STRING);
        if (!ownerUuidStr.isEmpty()) {
            nbt.method_10582("Owner", ownerUuidStr);
        }
        nbt.method_10569("TicksAlive", this.ticksAlive);
    }
}
