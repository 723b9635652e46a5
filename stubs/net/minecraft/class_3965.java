// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
	public final class_2338 block;

	/**
	 * Takes the hit type and no side, unlike Minecraft.
	 */
	public class_3965(class_243 pos, class_240 type, class_2338 block) {
		super(pos, type);
		this.block = block;
	}
}
