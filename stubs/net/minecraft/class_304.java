// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
	public final String name, category;
	public final int code;
	public int presses;

	/**
	 * The key type is ignored here.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.name = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		return presses > 0 && presses-- > 0;
	}
}
