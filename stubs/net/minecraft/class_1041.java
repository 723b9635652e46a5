// Stand-in for Minecraft's Window.
package net.minecraft;

/**
 * Size stays fixed here, unlike Minecraft's window, which follows resizes.
 */
public class class_1041 {
	public int width = 854, height = 480;

	public int method_4489() {
		return width;
	}

	public int method_4506() {
		return height;
	}
}
