// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	private final double[] min = new double[3], max = new double[3];

	public class_238(class_243 a, class_243 b) {
		double[] p = xyz(a), q = xyz(b);
		for (int i = 0; i < 3; i++) {
			min[i] = Math.min(p[i], q[i]);
			max[i] = Math.max(p[i], q[i]);
		}
	}

	public class_238 method_1014(double d) {
		return new class_238(new class_243(min[0] - d, min[1] - d, min[2] - d), new class_243(max[0] + d, max[1] + d, max[2] + d));
	}

	/**
	 * Touching boxes meet here, whereas Minecraft's intersects needs overlap.
	 */
	public boolean meets(class_238 o) {
		for (int i = 0; i < 3; i++) {
			if (min[i] > o.max[i] || max[i] < o.min[i]) {
				return false;
			}
		}
		return true;
	}

	/** Where the segment a-b first enters this box, or null when it misses. */
	public class_243 clip(class_243 a, class_243 b) {
		double[] p = xyz(a), d = xyz(b);
		double in = 0, out = 1;
		for (int i = 0; i < 3; i++) {
			d[i] -= p[i];
			double t1 = (min[i] - p[i]) / d[i], t2 = (max[i] - p[i]) / d[i];
			in = Math.max(in, Math.min(t1, t2));
			out = Math.min(out, Math.max(t1, t2));
		}
		return in <= out ? a.method_1019(new class_243(d[0], d[1], d[2]).method_1021(in)) : null;
	}

	private static double[] xyz(class_243 v) {
		return new double[] {v.field_1352, v.field_1351, v.field_1350};
	}
}
