// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
	public static float method_15393(float degrees) {
		float f = degrees % 360;
		return f >= 180 ? f - 360 : f < -180 ? f + 360 : f;
	}

	public static double method_16436(double delta, double start, double end) {
		return start + delta * (end - start);
	}
}
