/*
 * Overrides both reach getters of class_1657 to return 128.0 while isometric mode is on and the
 * player's method_31549().field_7477 is true. Otherwise the original value is computed.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public class PlayerEntityMixin {
    @Inject(method = "method_55754", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$blockReach(CallbackInfoReturnable<Double> cir) {
        // The double cast through Object is needed because the mixin class is not a class_1657 at
        // compile time.
        class_1657 player = (class_1657) (Object) this;
        if (IsometryCraftClient.isIsometric && player.method_31549().field_7477) {
            // The value 128.0 stays under the 150-unit ray cast in GameRendererMixin, so any
            // target within reach can still be hit by that ray.
            cir.setReturnValue(128.0);
        }
    }

    @Inject(method = "method_55755", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$entityReach(CallbackInfoReturnable<Double> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (IsometryCraftClient.isIsometric && player.method_31549().field_7477) {
            cir.setReturnValue(128.0);
        }
    }
}
