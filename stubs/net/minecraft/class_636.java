// Stand-in for Minecraft's ClientPlayerInteractionManager: the six interactions, with plain results.
package net.minecraft;

public class class_636 {
	private final class_310 field_3712;

	public class_636(class_310 client) {
		field_3712 = client;
	}

	/**
	 * Always SUCCESS and sends nothing; Minecraft's interactBlock sends a packet to the server.
	 */
	public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
		return class_1269.SUCCESS;
	}

	public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
		return class_1269.SUCCESS;
	}

	public void method_2918(class_1657 player, class_1297 target) {
	}

	public boolean method_2899(class_2338 pos) {
		return field_3712.field_1687.blocks.remove(pos);
	}

	public boolean method_2910(class_2338 pos, class_2350 direction) {
		return true;
	}

	public boolean method_2902(class_2338 pos, class_2350 direction) {
		return true;
	}
}
