// Stand-in for Minecraft's Frustum: a box of view that other boxes are tested against.
package net.minecraft;

public class class_4604 {
	private final class_238 view;

	public class_4604(class_238 view) {
		this.view = view;
	}

	public boolean method_23093(class_238 box) {
		return view.meets(box);
	}
}
