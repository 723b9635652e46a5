/*
 * Cancels method_1736 of class_329 at its start whenever isometric mode is on, so none of its
 * drawing runs. When the flag is off, the method runs unchanged.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * The parameters only match the target's signature, and the body reads neither of them.
     */
    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void hideCrosshairInIsometric(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (IsometryCraftClient.isIsometric)
            ci.cancel();
    }
}
