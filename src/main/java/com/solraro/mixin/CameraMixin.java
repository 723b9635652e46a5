/*
 * While IsometryCraftClient.isIsometric is set, replaces method_19321 of class_4184 with a
 * fixed-angle camera. The camera takes its yaw and pitch from shared client fields and sits 20
 * units back along that view direction from the focused entity. It cancels the original only when
 * setup finishes without throwing.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    private boolean field_18709;
    @Shadow
    private class_1922 field_18710;
    @Shadow
    private class_1297 field_18711;
    @Shadow
    private boolean field_18719;

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    /**
     * Returning without cancelling, when the flag is off, an argument is null or tickDelta is not
     * finite, lets the original method run.
     */
    @Inject(method = "method_19321", at = @At("HEAD"), cancellable = true)
    private void updateIsometric(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
            float tickDelta, CallbackInfo ci) {
        if (!IsometryCraftClient.isIsometric)
            return;
        if (area == null || focusedEntity == null) {
            return;
        } // Failsafe

        if (!Float.isNaN(tickDelta) && !Float.isInfinite(tickDelta)) {
            try {
                // Cancelling skips the original method, so the four shadowed fields are assigned
                // here from the arguments and constants.
                this.field_18709 = true;
                this.field_18710 = area;
                this.field_18711 = focusedEntity;
                this.field_18719 = true;

                float yaw = IsometryCraftClient.cameraYaw;
                float pitch = IsometryCraftClient.cameraPitch;
                this.method_19325(yaw, pitch);

                double x = class_3532.method_16436(tickDelta, focusedEntity.field_6014, focusedEntity.method_23317());
                // A locked Y ignores the entity's own height, and method_5751 is then not added.
                double y = IsometryCraftClient.isYLocked ? IsometryCraftClient.lockedYValue
                        : (class_3532.method_16436(tickDelta, focusedEntity.field_6036, focusedEntity.method_23318())
                                + focusedEntity.method_5751());
                double z = class_3532.method_16436(tickDelta, focusedEntity.field_5969, focusedEntity.method_23321());

                float yawRad = (float) Math.toRadians(-yaw);
                float pitchRad = (float) Math.toRadians(pitch);

                // With yaw 45 and pitch 30, yawRad is -45° and the look vector is about (-0.61,
                // -0.5, 0.61).
                double lookX = Math.sin(yawRad) * Math.cos(pitchRad);
                double lookY = -Math.sin(pitchRad);
                double lookZ = Math.cos(yawRad) * Math.cos(pitchRad);

                double distance = 20.0;

                // For that vector, subtracting look times 20 gives an offset of about (+12.2, +10,
                // -12.2) from the target.
                this.method_19327(x - lookX * distance, y - lookY * distance, z - lookZ * distance);

                ci.cancel();
            } catch (Throwable t) {
                t.printStackTrace(); // Don't crash the game if setup/transform crashes.
            }
        }
    }
}
