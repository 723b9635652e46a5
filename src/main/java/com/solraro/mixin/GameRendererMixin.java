/*
 * Adapts class_757 for isometric mode. It swaps the projection for an orthographic one sized by
 * IsometryCraftClient.isometricSize. It casts targeting rays parallel to the view from the cursor
 * position instead of the screen centre. It also fixes the FOV at the option value and cancels
 * view bobbing, hurt tilt and hand rendering. Every change checks isIsometric at the start and
 * leaves the original method untouched when the flag is off.
 */
package com.solraro.mixin;

import com.solraro.client.IsometryCraftClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
    @Shadow
    @Final
    class_310 field_4015;

    /**
     * Reused projection, rebuilt only when window width, height or size changes.
     */
    @Unique
    private final Matrix4f isometrycraft$cachedProjection = new Matrix4f();
    @Unique
    private int isometrycraft$lastWidth = -1;
    @Unique
    private int isometrycraft$lastHeight = -1;
    /**
     * The starting NaN and -1 values never equal real inputs, so the first call always builds the
     * matrix. A NaN size would rebuild it on every call.
     */
    @Unique
    private float isometrycraft$lastSize = Float.NaN;

    /**
     * The fov argument is ignored, because orthographic size, not angle, sets the zoom.
     */
    @Inject(method = "method_22973", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$ortho(double fov, CallbackInfoReturnable<Matrix4f> cir) {
        if (!IsometryCraftClient.isIsometric)
            return;
        int width = field_4015.method_22683().method_4489();
        int height = field_4015.method_22683().method_4506();
        // A zero-sized window would divide by zero in the aspect ratio, so the original projection
        // is kept.
        if (width <= 0 || height <= 0)
            return;
        float size = IsometryCraftClient.isometricSize;

        // Caching
        if (width != isometrycraft$lastWidth || height != isometrycraft$lastHeight || size != isometrycraft$lastSize) {
            float aspectRatio = (float) width / height;
            // At 1920x1080 with size 10, the aspect is about 1.78, giving x in ±17.8, y in ±10 and
            // depth in ±1000.
            isometrycraft$cachedProjection.identity().ortho(-size * aspectRatio, size * aspectRatio, -size, size, -1000f,
                    1000f);
            isometrycraft$lastWidth = width;
            isometrycraft$lastHeight = height;
            isometrycraft$lastSize = size;
        }

        // The same Matrix4f instance is returned on every call.
        cir.setReturnValue(isometrycraft$cachedProjection);
    }

    /**
     * Replaces the crosshair ray with one that starts at the cursor's spot on the orthographic
     * view plane. This matches the cursor because every ray in this projection points the same
     * way.
     */
    @Inject(method = "method_3190", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$updateTargetedEntity(float tickDelta, CallbackInfo ci) {
        // Basic preconditions
        if (!IsometryCraftClient.isIsometric) return;
        if (this.field_4015 == null) return;
        if (this.field_4015.field_1687 == null) return;
        // if there is no player, no interactions are possible; keep vanilla hit results
        if (this.field_4015.field_1724 == null) return;

        class_1297 entity = this.field_4015.method_1560();
        if (entity == null) return;
        class_4184 camera = this.field_4015.field_1773.method_19418();
        if (camera == null) return;

        // Screen dimensions
        int screenWidth = this.field_4015.method_22683().method_4489();
        int screenHeight = this.field_4015.method_22683().method_4506();
        if (screenWidth <= 0 || screenHeight <= 0) return;

        // Isometric ray generation
        float orthoSize = IsometryCraftClient.isometricSize;
        double mouseX = this.field_4015.field_1729.method_1603();
        double mouseY = this.field_4015.field_1729.method_1604();

        // The cursor maps to -1..1 with Y flipped. On 1920x1080, (960, 540) becomes (0, 0) and (0,
        // 0) becomes (-1, 1).
        float ndcX = (float) (2.0 * mouseX / screenWidth - 1.0);
        float ndcY = (float) (1.0 - 2.0 * mouseY / screenHeight);

        // aspectRatio compensates for the screen being wider/taller than a square.
        float aspectRatio = (float) screenWidth / screenHeight;

        // Scaling by orthoSize and aspect matches the ortho bounds, so NDC (1, 1) lands at the
        // view's top-right corner in world units.
        Vector3f offset = new Vector3f(ndcX * orthoSize * aspectRatio, ndcY * orthoSize, 0.0F);
        offset.rotate(camera.method_23767());

        // Rotating the offset by the camera quaternion puts it in the view plane through
        // method_19326.
        class_243 start = camera.method_19326().method_1031(offset.x(), offset.y(), offset.z());

        Vector3f forward = new Vector3f(0.0F, 0.0F, -1.0F);
        forward.rotate(camera.method_23767());
        class_243 rayDir = new class_243(forward.x(), forward.y(), forward.z());
        // The ray ends at the far point, 150 units out.
        class_243 end = start.method_1019(rayDir.method_1021(150.0));

        // Block raycast
        class_3965 blockHit = this.field_4015.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, entity));

        // A miss leaves blockDist at the full 150, so the entity search spans the whole ray.
        double blockDist = (blockHit.method_17783() != class_239.class_240.field_1333) ? blockHit.method_17784().method_1022(start) : 150.0;

        // Entity raycast
        class_243 rayVec = rayDir.method_1021(blockDist);
        // The swept box is grown by 1.0 so entities whose bounds stick out past the segment are
        // still found.
        class_238 box = new class_238(start, start.method_1019(rayVec)).method_1014(1.0);

        // The entity search is limited to the block hit distance (squared).
        class_3966 entityHit = class_1675.method_18075(entity, start, start.method_1019(rayVec), box, e -> !e.method_7325() && e.method_5863(), blockDist * blockDist);

        // Any entity hit lies within the block distance, so it takes precedence over the block hit.
        this.field_4015.field_1765 = (entityHit != null) ? entityHit : blockHit;
        // field_1692 is cleared on a block hit or a miss, so no entity stays targeted from an
        // earlier frame.
        this.field_4015.field_1692 = (entityHit != null) ? entityHit.method_17782() : null;

        // Cancelling stops the original from overwriting these results with a centre-screen ray.
        ci.cancel();
    }

    /**
     * Returning the plain option value drops every per-frame FOV change while isometric.
     */
    @Inject(method = "method_3196", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$ignoreFovEffects(class_4184 camera, float tickDelta, boolean changing,
            CallbackInfoReturnable<Double> cir) {
        if (IsometryCraftClient.isIsometric) {
            cir.setReturnValue((double) this.field_4015.field_1690.method_41808().method_41753());
        }
    }

    /**
     * These three hooks cancel their targets outright when isometric, and their parameters are not
     * read.
     */
    @Inject(method = "method_3186", at = @At("HEAD"), cancellable = true)
    private void isometrycraft$disableViewBobbing(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (IsometryCraftClient.isIsometric)
            ci.cancel();
    }

    @Inject(method = "method_3198", at = @At("HEAD"), cancellable = true)
    private void disableHurtTilt(CallbackInfo ci) {
        if (IsometryCraftClient.isIsometric)
            ci.cancel();
    }

    @Inject(method = "method_3172", at = @At("HEAD"), cancellable = true)
    private void hideHand(class_4184 camera, float tickDelta, Matrix4f matrix, CallbackInfo ci) {
        if (IsometryCraftClient.isIsometric)
            ci.cancel();
    }
}
