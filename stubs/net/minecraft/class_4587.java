// Stand-in for Minecraft's MatrixStack: one matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
	public final Matrix4f matrix = new Matrix4f();
}
