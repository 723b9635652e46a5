// Stand-in for Minecraft's KeyboardInput: the movement keys held and the movement they give.
package net.minecraft;

public class class_743 {
	public float field_3905, field_3907;
	public boolean forward, back, left, right;

	public void method_3129(boolean slowDown, float slowDownFactor) {
		float factor = slowDown ? slowDownFactor : 1;
		field_3905 = ((forward ? 1 : 0) - (back ? 1 : 0)) * factor;
		field_3907 = ((left ? 1 : 0) - (right ? 1 : 0)) * factor;
	}
}
