// Stand-in for Minecraft's GameRenderer: one frame's camera, picking, projection and view effects, each left readable.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
	private final class_310 field_4015;
	private final class_4184 camera = new class_4184();
	private final class_329 hud = new class_329();
	public double fov;
	public Matrix4f projection;
	public class_4587 matrices;
	public boolean handDrawn;
	public class_332 context;

	public class_757(class_310 client) {
		field_4015 = client;
	}

	public class_4184 method_19418() {
		return camera;
	}

	public Matrix4f method_22973(double fov) {
		class_1041 window = field_4015.method_22683();
		return new Matrix4f().perspective((float) Math.toRadians(fov), (float) window.method_4489() / window.method_4506(), 0.05f, 1000);
	}

	/** From the camera entity's eye along its facing, block reach long. */
	public void method_3190(float tickDelta) {
		class_1297 e = field_4015.method_1560();
		if (e == null || field_4015.field_1687 == null) {
			return;
		}
		double yaw = Math.toRadians(e.yaw), pitch = Math.toRadians(e.pitch), reach = field_4015.field_1724.method_55754();
		class_243 start = new class_243(e.x, e.method_23320(), e.z);
		class_243 end = start.method_1031(-Math.sin(yaw) * Math.cos(pitch) * reach, -Math.sin(pitch) * reach, Math.cos(yaw) * Math.cos(pitch) * reach);
		field_4015.field_1765 = field_4015.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, e));
		// Entities are never picked here, unlike Minecraft's updateTargetedEntity.
		field_4015.field_1692 = null;
	}

	public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
		// A fixed 1.1 on the option, with all three arguments ignored; Minecraft's also varies
		// with movement and fluids.
		return field_4015.field_1690.method_41808().method_41753() * 1.1;
	}

	public void method_3186(class_4587 matrices, float tickDelta) {
		// Fixed offset; Minecraft's depends on the player's walking.
		matrices.matrix.translate(0, 0.05f, 0);
	}

	public void method_3198(class_4587 matrices, float tickDelta) {
		matrices.matrix.rotateZ(0.1f);
	}

	public void method_3172(class_4184 camera, float tickDelta, Matrix4f matrix) {
		// Draws nothing and only records the call.
		handDrawn = true;
	}

	public void render(float tickDelta) {
		camera.method_19321(field_4015.field_1687, field_4015.method_1560(), false, false, tickDelta);
		method_3190(tickDelta);
		fov = method_3196(camera, tickDelta, true);
		projection = method_22973(fov);
		matrices = new class_4587();
		method_3186(matrices, tickDelta);
		method_3198(matrices, tickDelta);
		handDrawn = false;
		method_3172(camera, tickDelta, projection);
		context = new class_332();
		hud.method_1736(context, null);
	}
}
