/*
 * While isometric mode is on, turns the local player toward the target of each block or entity
 * interaction, attack or break call before that call runs. Every hook injects at HEAD without
 * cancelling, so the original method always runs after the player's rotation changes. Each hook
 * passes a class_243 target to isometrycraft$lookAt, which sets the player's yaw and pitch and may
 * send them out.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    @Shadow
    @Final
    private class_310 field_3712;

    @Unique
    private void isometrycraft$lookAt(class_243 targetPos) {
        // Does nothing outside isometric mode or when field_1724 is null, so hooks are safe to
        // fire at any time.
        if (!IsometryCraftClient.isIsometric || field_3712.field_1724 == null)
            return;
        class_746 player = field_3712.field_1724;

        double dx = targetPos.field_1352 - player.method_23317();
        double dy = targetPos.field_1351 - player.method_23320(); // Eye height
        double dz = targetPos.field_1350 - player.method_23321();
        double dh = Math.sqrt(dx * dx + dz * dz);

        // Yaw is atan2 of dz and dx minus 90. A target along +Z gives 0, and one along +X gives
        // -90. Pitch is the negated elevation, so a target one block below and one across gives
        // pitch 45.
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -(Math.toDegrees(Math.atan2(dy, dh)));
        yaw = class_3532.method_15393(yaw);
        pitch = class_3532.method_15393(pitch);

        player.method_36456(yaw);
        player.method_36457(pitch);
        // With no object from method_1562, only the local rotation changes and nothing is sent.
        if (field_3712.method_1562() != null) {
            field_3712.method_1562().method_52787(new class_2828.class_2831(yaw, pitch, player.method_24828()));
        }
    }

    /**
     * The hit result's method_17784 point is the aim target, not the block's integer position.
     */
    @Inject(method = "method_2896", at = @At("HEAD"))
    private void isometrycraft$onInteractBlock(class_746 player, class_1268 hand, class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir) {
        isometrycraft$lookAt(hitResult.method_17784());
    }

    @Inject(method = "method_2905", at = @At("HEAD"))
    private void isometrycraft$onInteractEntity(class_1657 player, class_1297 entity, class_1268 hand,
            CallbackInfoReturnable<class_1269> cir) {
        isometrycraft$lookAt(entity.method_19538());
    }

    @Inject(method = "method_2918", at = @At("HEAD"))
    private void isometrycraft$onAttackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
        isometrycraft$lookAt(target.method_19538());
    }

    /**
     * All three block hooks aim at class_243.method_24953 of the class_2338, so breaking,
     * attacking and progress updates face the same point.
     */
    @Inject(method = "method_2899", at = @At("HEAD"))
    private void isometrycraft$onBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        isometrycraft$lookAt(class_243.method_24953(pos));
    }

    @Inject(method = "method_2910", at = @At("HEAD"))
    private void isometrycraft$onAttackBlock(class_2338 pos, class_2350 direction,
            CallbackInfoReturnable<Boolean> cir) {
        isometrycraft$lookAt(class_243.method_24953(pos));
    }

    @Inject(method = "method_2902", at = @At("HEAD"))
    private void isometrycraft$onUpdateBlockBreakingProgress(class_2338 pos, class_2350 direction,
            CallbackInfoReturnable<Boolean> cir) {
        isometrycraft$lookAt(class_243.method_24953(pos));
    }
}
