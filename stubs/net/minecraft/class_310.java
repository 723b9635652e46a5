// Stand-in for Minecraft's MinecraftClient: holds the game's parts and runs one frame at a time.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Loader;

public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public class_638 field_1687;
	public final class_757 field_1773 = new class_757(this);
	public final class_312 field_1729 = new class_312();
	public class_239 field_1765;
	public class_1297 field_1692;
	public final class_315 field_1690 = new class_315();
	public final class_1041 window = new class_1041();
	public class_634 network;
	public class_636 interactions;

	public class_310() {
		instance = this;
		Loader.start();
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1297 method_1560() {
		return field_1724;
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_634 method_1562() {
		return network;
	}

	/** One frame: the player's input tick, the end-of-tick event, then the game renderer's frame. */
	public void method_1514() {
		if (field_1724 != null) {
			field_1724.input.method_3129(false, 1);
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		if (field_1724 != null && field_1687 != null) {
			field_1773.render(1);
		}
	}

	/** A floor of blocks under y 0, the creative player at its middle, connected, and another entity 3 blocks east. */
	public void join() {
		field_1687 = new class_638();
		for (int x = -10; x <= 10; x++) {
			for (int z = -10; z <= 10; z++) {
				field_1687.blocks.add(new class_2338(x, -1, z));
			}
		}
		class_1297 other = new class_1297();
		other.x = 3;
		field_1687.entities.add(other);
		field_1724 = new class_746();
		field_1724.method_31549().field_7477 = true;
		network = new class_634();
		interactions = new class_636(this);
	}
}
