// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
	private final class_1656 abilities = new class_1656();

	public class_1656 method_31549() {
		return abilities;
	}

	/**
	 * Fixed here; Minecraft reads this reach from a player attribute.
	 */
	public double method_55754() {
		return 4.5;
	}

	public double method_55755() {
		return 3.0;
	}
}
