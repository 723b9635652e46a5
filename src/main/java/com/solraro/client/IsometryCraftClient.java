/*
 * Registers six key bindings and, at the end of each client tick, applies their queued presses to
 * the public static view state: the isometric switch, camera yaw, zoom size and height lock, which
 * the test also sets directly.
 */
package com.solraro.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3532;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class IsometryCraftClient implements ClientModInitializer {
	public static boolean isIsometric = false;
	/**
	 * Moves only in steps of 90, wrapped into [-180, 180): 135 + 90 = 225 wraps to -135.
	 */
	public static float cameraYaw = 45;
	public static float cameraPitch = 30;
	public static float isometricSize = 10;
	public static boolean isYLocked = false;
	public static double lockedYValue = 0;

	@Override
	public void onInitializeClient() {
		class_304 toggle = key("toggle", GLFW.GLFW_KEY_I);
		class_304 rotateLeft = key("rotate_left", GLFW.GLFW_KEY_LEFT);
		class_304 rotateRight = key("rotate_right", GLFW.GLFW_KEY_RIGHT);
		class_304 zoomIn = key("zoom_in", GLFW.GLFW_KEY_EQUAL);
		class_304 zoomOut = key("zoom_out", GLFW.GLFW_KEY_MINUS);
		class_304 lockHeight = key("lock_height", GLFW.GLFW_KEY_Y);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each method_1436 call uses up one queued press, so every press since the last tick
			// counts.
			while (toggle.method_1436()) {
				isIsometric = !isIsometric;
			}
			while (rotateLeft.method_1436()) {
				cameraYaw = class_3532.method_15393(cameraYaw - 90);
			}
			while (rotateRight.method_1436()) {
				cameraYaw = class_3532.method_15393(cameraYaw + 90);
			}
			while (zoomIn.method_1436()) {
				// Floored at 1: from 3, three zoom-ins give 2, 1, 1; zooming out is unbounded.
				isometricSize = Math.max(1, isometricSize - 1);
			}
			while (zoomOut.method_1436()) {
				isometricSize++;
			}
			while (lockHeight.method_1436()) {
				if (client.field_1724 != null) {
					isYLocked = !isYLocked;
					if (isYLocked) {
						// Taken only when locking, so unlocking leaves the old value in place.
						lockedYValue = client.field_1724.method_23320();
					}
				}
			}
		});
	}

	private static class_304 key(String name, int code) {
		return KeyBindingHelper.registerKeyBinding(new class_304("key.isometrycraft." + name,
				class_3675.class_307.field_1668, code, "key.categories.isometrycraft"));
	}
}
