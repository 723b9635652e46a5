// Stand-in for Minecraft's ClientWorld: solid unit blocks and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_638 implements class_1922 {
	public final Set<class_2338> blocks = new HashSet<>();
	public final List<class_1297> entities = new ArrayList<>();

	/**
	 * Blocks are full cubes here, and the shape and fluid modes are ignored, unlike Minecraft.
	 */
	public class_3965 method_17742(class_3959 context) {
		class_3965 hit = new class_3965(context.end, class_239.class_240.field_1333, null);
		for (class_2338 b : blocks) {
			class_243 p = new class_238(new class_243(b.x, b.y, b.z), new class_243(b.x + 1, b.y + 1, b.z + 1)).clip(context.start, context.end);
			if (p != null && p.method_1022(context.start) < hit.method_17784().method_1022(context.start)) {
				hit = new class_3965(p, class_239.class_240.field_1332, b);
			}
		}
		return hit;
	}
}
