// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
	public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
		class_3966 hit = null;
		// Reads the client's world, not the entity's, unlike Minecraft.
		for (class_1297 other : class_310.method_1551().field_1687.entities) {
			class_243 p = other != entity && box.meets(other.box()) && predicate.test(other) ? other.box().clip(min, max) : null;
			double distance = p == null ? Double.MAX_VALUE : Math.pow(p.method_1022(min), 2);
			if (distance <= maxDistance) {
				maxDistance = distance;
				hit = new class_3966(other, p);
			}
		}
		return hit;
	}
}
