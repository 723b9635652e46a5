// Stand-in for Minecraft's InGameHud: only the crosshair.
package net.minecraft;

public class class_329 {
	public void method_1736(class_332 context, class_9779 tickCounter) {
		context.drawn.add("crosshair");
	}
}
