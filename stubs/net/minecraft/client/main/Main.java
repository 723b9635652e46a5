// Stand-in for Minecraft's start class: makes the client, joins a small world, turns the isometric view on and prints what the mod did.
package net.minecraft.client.main;

import static com.solraro.client.IsometryCraftClient.*;

import com.solraro.IsometryCraft;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class Main {
	/**
	 * Scripts one session with set keys and mouse positions and prints the results, where
	 * Minecraft's Main parses launch arguments and starts the game.
	 */
	public static void main(String[] args) {
		class_310 client = new class_310();
		System.out.println("1 start: " + KeyBindingHelper.keys.size() + " keys, id " + IsometryCraft.id("x"));
		client.join();
		class_746 player = client.field_1724;
		class_757 renderer = client.field_1773;
		KeyBindingHelper.press(GLFW.GLFW_KEY_I);
		client.field_1729.x = 427;
		client.field_1729.y = 240;
		client.method_1514();
		System.out.println("2 controls: isometric " + isIsometric + ", yaw " + cameraYaw + ", pitch " + cameraPitch + ", size " + isometricSize);
		class_4184 camera = renderer.method_19418();
		System.out.println("3 camera: at " + camera.method_19326() + ", yaw " + camera.yaw + ", pitch " + camera.pitch);
		System.out.printf("4 projection: half-width %.2f, half-height %.2f%n", 1 / renderer.projection.m00(), 1 / renderer.projection.m11());
		class_3965 floor = (class_3965) client.field_1765;
		client.field_1729.x = 376;
		client.field_1729.y = 280;
		client.method_1514();
		System.out.println("5 picking: mouse (427, 240) " + floor.method_17783() + " " + floor.block + ", mouse (376, 280) "
				+ client.field_1765.method_17783() + " " + client.field_1765.method_17784() + ", targeted entity " + (client.field_1692 != null));
		System.out.println("6 view: fov " + renderer.fov + ", bobbing and tilt skipped " + renderer.matrices.matrix.equals(new Matrix4f())
				+ ", hand drawn " + renderer.handDrawn + ", HUD drew " + renderer.context.drawn);
		player.input.left = true;
		client.method_1514();
		System.out.println("7 movement: holding left, player yaw " + player.yaw);
		System.out.println("8 reach: block " + player.method_55754() + ", entity " + player.method_55755());
		client.interactions.method_2896(player, class_1268.MAIN_HAND, floor);
		class_2828.class_2831 look = (class_2828.class_2831) client.network.sent.get(0);
		System.out.println("9 interactBlock: player yaw " + player.yaw + ", pitch " + player.pitch + ", look packet " + look.yaw + ", " + look.pitch);
	}
}
