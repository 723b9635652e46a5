// Stand-in for Minecraft's Vec3i.
package net.minecraft;

import java.util.List;

public class class_2382 {
	public final int x, y, z;

	public class_2382(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2382 v && v.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		// Hashes the list's text, so values differ from Minecraft's Vec3i.
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return List.of(x, y, z).toString();
	}
}
