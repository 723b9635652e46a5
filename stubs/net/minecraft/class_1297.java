// Stand-in for Minecraft's Entity: a position, a facing and a box 0.6 wide, 1.8 high.
package net.minecraft;

public class class_1297 {
	public double field_6014, field_6036, field_5969, x, y, z;
	public float field_6241, field_6283, yaw, pitch;

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public double method_23320() {
		return y + method_5751();
	}

	/**
	 * Fixed at 1.62 here, unlike Minecraft, where type and pose decide it.
	 */
	public float method_5751() {
		return 1.62f;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public boolean method_24828() {
		return true;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_5863() {
		return true;
	}

	public class_238 box() {
		return new class_238(new class_243(x - 0.3, y, z - 0.3), new class_243(x + 0.3, y + 1.8, z + 0.3));
	}
}
