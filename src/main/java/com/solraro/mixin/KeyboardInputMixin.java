package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_743.class)
public class KeyboardInputMixin {
    /**
     * Runs at TAIL so field_3905 and field_3907 already hold the key state before being rewritten.
     */
    @Inject(method = "method_3129", at = @At("TAIL"))
    private void correctIsometricMovement(boolean slowDown, float slowDownFactor, CallbackInfo ci) {
        if (!IsometryCraftClient.isIsometric) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        class_743 input = (class_743)(Object)this;
        float forward = input.field_3905;
        float sideways = input.field_3907;
        // With nothing pressed, the yaw is left alone; atan2(0,0) would snap it to cameraYaw.
        if (forward == 0 && sideways == 0) return;

        // Input angle from the pressed keys, relative to the camera.
        float inputDeg = (float) Math.toDegrees(Math.atan2(-sideways, forward));

        // Example: forward 0, sideways 1 gives inputDeg -90, so targetYaw is cameraYaw minus 90.
        float targetYaw = class_3532.method_15393(IsometryCraftClient.cameraYaw + inputDeg);

        // Turn the player toward the movement direction and make head and body follow instantly
        mc.field_1724.method_36456(targetYaw);
        mc.field_1724.method_36457(0f);
        mc.field_1724.field_6241 = targetYaw;
        mc.field_1724.field_6283 = targetYaw;

        // Collapse the input to a plain forward movement along the new yaw
        input.field_3905 = (float) Math.hypot(forward, sideways);
        // The sideways part is already folded into the yaw; keeping it would push the player off
        // that heading.
        input.field_3907 = 0f;
    }
}
