/*
 * While isometric mode is on, both box tests on class_4604 return true for every class_238, so no
 * box is rejected.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_4604;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4604.class)
public class FrustumMixin {
    /**
     * The trailing * matches any descriptor of each named method.
     */
    @Inject(method = { "method_23089*", "method_23093*" }, at = @At("HEAD"), cancellable = true)
    private void isometrycraft$disableCulling(class_238 box, CallbackInfoReturnable<Boolean> cir) {
        if (IsometryCraftClient.isIsometric) {
            cir.setReturnValue(true);
        }
    }
}
