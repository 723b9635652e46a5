// Stand-in for Fabric API's KeyBindingHelper: keeps the registered keys so that a key press reaches them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	public static final List<class_304> keys = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 key) {
		keys.add(key);
		return key;
	}

	/** The keyboard: presses every key bound to this code. */
	public static void press(int code) {
		for (class_304 key : keys) {
			if (key.code == code) {
				key.presses++;
			}
		}
	}
}
