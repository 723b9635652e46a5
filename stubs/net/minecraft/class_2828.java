// Stand-in for Minecraft's PlayerMoveC2SPacket and its LookAndOnGround (class_2831).
package net.minecraft;

public class class_2828 implements class_2596 {
	public static class class_2831 extends class_2828 {
		public final float yaw, pitch;
		public final boolean onGround;

		public class_2831(float yaw, float pitch, boolean onGround) {
			this.yaw = yaw;
			this.pitch = pitch;
			this.onGround = onGround;
		}
	}
}
