// Stand-in for Minecraft's ClientPlayerEntity: the player with its keyboard input.
package net.minecraft;

public class class_746 extends class_1657 {
	public final class_743 input = new class_743();
}
