// Stand-in for Minecraft's Camera: first person at the focused entity's eye.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
	private boolean field_18709;
	private class_1922 field_18710;
	private class_1297 field_18711;
	private boolean field_18719;
	private class_243 pos;
	private final Quaternionf rotation = new Quaternionf();
	public float yaw, pitch;

	/** (0, 0, -1) turned by the rotation is the look (-sin yaw cos pitch, -sin pitch, cos yaw cos pitch). */
	protected void method_19325(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
		rotation.rotationYXZ((float) (Math.PI - Math.toRadians(yaw)), (float) -Math.toRadians(pitch), 0);
	}

	protected void method_19327(double x, double y, double z) {
		pos = new class_243(x, y, z);
	}

	public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
		field_18709 = true;
		field_18710 = area;
		field_18711 = focusedEntity;
		field_18719 = thirdPerson;
		method_19325(focusedEntity.yaw, focusedEntity.pitch);
		method_19327(class_3532.method_16436(tickDelta, focusedEntity.field_6014, focusedEntity.method_23317()),
				class_3532.method_16436(tickDelta, focusedEntity.field_6036, focusedEntity.method_23318()) + focusedEntity.method_5751(),
				class_3532.method_16436(tickDelta, focusedEntity.field_5969, focusedEntity.method_23321()));
	}

	public Quaternionf method_23767() {
		return rotation;
	}

	public class_243 method_19326() {
		return pos;
	}
}
