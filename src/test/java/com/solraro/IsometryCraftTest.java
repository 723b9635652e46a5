/*
 * Drives the mod through one client, built once in start with the loader agent attached so that
 * building it runs the entrypoints. Before each test, join resets the static view fields and
 * window, makes a fresh world, creative player and connection, and renders one frame with the
 * cursor at the window's centre; method_1514 then runs one frame of input tick, key handling and
 * rendering.
 */
package com.solraro;

import static com.solraro.client.IsometryCraftClient.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

/** Runs with the loader agent, as the game starts the mod. */
class IsometryCraftTest {
	/**
	 * Keeps what the client's constructor writes to standard error, where the entrypoints run.
	 */
	static final ByteArrayOutputStream log = new ByteArrayOutputStream();
	static class_310 client;
	class_746 player;
	class_1297 other;
	static class_757 renderer;

	@BeforeAll
	static void start() {
		PrintStream err = System.err;
		System.setErr(new PrintStream(log, true));
		client = new class_310();
		System.setErr(err);
		renderer = client.field_1773;
	}

	@BeforeEach
	void join() {
		// The view fields are static and outlive each test, so they are reset here.
		isIsometric = true;
		cameraYaw = 45;
		isometricSize = 10;
		isYLocked = false;
		client.window.width = 854;
		client.window.height = 480;
		client.join();
		player = client.field_1724;
		other = client.field_1687.entities.get(0);
		frame(427, 240);
	}

	static void frame(double mouseX, double mouseY) {
		client.field_1729.x = mouseX;
		client.field_1729.y = mouseY;
		client.method_1514();
	}

	/**
	 * All presses are queued before one frame drains them, so press(GLFW_KEY_EQUAL, 3) zooms three
	 * steps in one tick.
	 */
	static void press(int key, int times) {
		for (int i = 0; i < times; i++) {
			KeyBindingHelper.press(key);
		}
		client.method_1514();
	}

	@Test
	void startRunsTheEntrypointsOfFabricModJson() {
		assertTrue(log.toString().contains("Isometric Camera Mod Initialized!"), log.toString());
		assertEquals(6, KeyBindingHelper.keys.size());
		assertEquals("isometrycraft:x", IsometryCraft.id("x").toString());
	}

	@Test
	void keysToggleRotateZoomAndLockTheHeight() {
		var lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/isometrycraft/lang/en_us.json"))).getAsJsonObject();
		KeyBindingHelper.keys.forEach(key -> assertTrue(lang.has(key.name) && lang.has(key.category), key.name));
		press(GLFW_KEY_I, 1);
		assertFalse(isIsometric);
		press(GLFW_KEY_I, 1);
		assertTrue(isIsometric);
		cameraYaw = 135;
		press(GLFW_KEY_RIGHT, 1);
		assertEquals(-135, cameraYaw);
		press(GLFW_KEY_LEFT, 1);
		assertEquals(135, cameraYaw);
		isometricSize = 3;
		press(GLFW_KEY_EQUAL, 3);
		assertEquals(1, isometricSize);
		press(GLFW_KEY_MINUS, 1);
		assertEquals(2, isometricSize);
		player.y = 5;
		press(GLFW_KEY_Y, 1);
		assertTrue(isYLocked);
		// Feet y 5 plus eye height 1.62.
		assertEquals(6.62, lockedYValue, 1e-6);
		press(GLFW_KEY_Y, 1);
		client.field_1724 = null;
		press(GLFW_KEY_Y, 1);
		assertFalse(isYLocked);
	}

	@Test
	void cameraLooksDownFromTwentyBlocksBehindTheEyeUnlessTickDeltaIsNaN() {
		class_4184 camera = renderer.method_19418();
		assertEquals(List.of(45f, 30f), List.of(camera.yaw, camera.pitch));
		// Twenty back along the look from the eye (0, 1.62, 0) at yaw 45, pitch 30: 20 sin 30 = 10
		// up and 20 cos 30 = 17.32 across, split as 12.25 on x and -12.25 on z.
		assertEquals("(12.25, 11.62, -12.25)", camera.method_19326().toString());
		isYLocked = true;
		lockedYValue = 50;
		client.method_1514();
		// The locked 50 replaces the eye y, plus the same 10.
		assertEquals(60, camera.method_19326().field_1351, 1e-3);
		player.yaw = 10;
		camera.method_19321(client.field_1687, player, false, false, Float.NaN);
		assertEquals(10, camera.yaw);
	}

	@Test
	void projectionIsOrthographicAndFollowsZoomAndWindow() {
		Matrix4f projection = renderer.projection;
		// Half-width 10 × 854 / 480 = 17.79, half-height 10, depth range 2000, and m23 0 as in any
		// orthographic matrix.
		assertEquals("17.79 10.00 2000 0", String.format("%.2f %.2f %.0f %.0f", 1 / projection.m00(), 1 / projection.m11(), -2 / projection.m22(), projection.m23()));
		press(GLFW_KEY_EQUAL, 1);
		client.window.width = 480;
		client.method_1514();
		// Zoom 9 over a square window gives half-width 9.
		assertEquals(9, 1 / renderer.projection.m00(), 1e-4);
		client.window.height = 0;
		client.method_1514();
		// A zero height leaves a perspective matrix (m23 -1).
		assertEquals(-1, renderer.projection.m23());
	}

	@Test
	void mousePicksTheBlockOrTheEntityInFrontOfItAndAMissClearsTheEntity() {
		assertEquals(new class_2338(-2, -1, 1), ((class_3965) client.field_1765).block);
		frame(376, 280);
		assertEquals(class_239.class_240.field_1331, client.field_1765.method_17783());
		assertSame(other, client.field_1692);
		frame(0, 0);
		assertEquals(class_239.class_240.field_1333, client.field_1765.method_17783());
		assertNull(client.field_1692);
	}

	@Test
	void isometricViewHasRawFovAndNoBobbingTiltHandCrosshairOrCulling() {
		assertEquals(70, renderer.fov);
		assertEquals(new Matrix4f(), renderer.matrices.matrix);
		assertFalse(renderer.handDrawn);
		assertEquals(List.of(), renderer.context.drawn);
		assertTrue(new class_4604(player.box()).method_23093(other.box()));
	}

	@Test
	void offLeavesEveryHookToTheStandIn() {
		// With the mode off every result must be the game classes' own, including the fov 77 and
		// 4.5 reach for a creative player.
		isIsometric = false;
		player.input.left = true;
		frame(376, 280);
		assertEquals(0, renderer.method_19418().yaw);
		assertEquals(-1, renderer.projection.m23());
		assertEquals(class_239.class_240.field_1333, client.field_1765.method_17783());
		assertEquals(77, renderer.fov, 1e-9);
		assertNotEquals(new Matrix4f(), renderer.matrices.matrix);
		assertTrue(renderer.handDrawn);
		assertEquals(List.of("crosshair"), renderer.context.drawn);
		assertFalse(new class_4604(player.box()).method_23093(other.box()));
		assertEquals(4.5, player.method_55754());
		client.interactions.method_2918(player, other);
		assertEquals(0, player.yaw);
		assertEquals(List.of(), client.network.sent);
	}

	@Test
	void movementTurnsThePlayerRelativeToTheCameraWhileAKeyIsHeld() {
		player.yaw = 10;
		client.method_1514();
		assertEquals(10, player.yaw);
		player.input.forward = player.input.right = true;
		client.method_1514();
		// Forward plus right is 45 degrees right of camera yaw 45, so yaw, body and head turn to
		// 90, and the diagonal input of length √2 goes all into forward.
		assertEquals(List.of(90f, 90f, 90f, 0f), List.of(player.yaw, player.field_6241, player.field_6283, player.input.field_3907));
		assertEquals(Math.sqrt(2), player.input.field_3905, 1e-6);
	}

	@Test
	void creativeReachIs128AndSurvivalKeepsVanillaReach() {
		assertEquals(List.of(128.0, 128.0), List.of(player.method_55754(), player.method_55755()));
		player.method_31549().field_7477 = false;
		assertEquals(List.of(4.5, 3.0), List.of(player.method_55754(), player.method_55755()));
	}

	@Test
	void interactionsFaceTheirTargetAndSendOneLookEachWhenConnected() {
		class_636 interactions = client.interactions;
		class_2338 pos = new class_2338(0, -1, 3);
		interactions.method_2896(player, class_1268.MAIN_HAND, new class_3965(new class_243(0, 0, 3), class_239.class_240.field_1332, pos));
		interactions.method_2905(player, other, class_1268.MAIN_HAND);
		// The entity at x 3 lies due east, which is yaw -90.
		assertEquals(-90, player.yaw, 1e-4);
		interactions.method_2918(player, other);
		interactions.method_2910(pos, class_2350.UP);
		interactions.method_2902(pos, class_2350.UP);
		assertTrue(interactions.method_2899(pos));
		class_634 network = client.network;
		class_2828.class_2831 look = (class_2828.class_2831) network.sent.get(5);
		// Six interactions, one look each; the last faces the centre (0.5, -0.5, 3.5) of block (0,
		// -1, 3) from the eye: yaw atan2(-0.5, 3.5) = -8.13, pitch atan(2.12 / 3.54) = 30.95.
		assertEquals("6 -8.13 30.95 -8.13 30.95", String.format("%d %.2f %.2f %.2f %.2f", network.sent.size(), player.yaw, player.pitch, look.yaw, look.pitch));
		// Without a network no look is sent, so the count stays 6.
		client.network = null;
		interactions.method_2905(player, other, class_1268.MAIN_HAND);
		assertEquals(6, network.sent.size());
	}

	@Test
	void datagenRunRunsTheDatagenEntrypointAndEndsNormally() throws Exception {
		// A separate JVM with the agent jar under target and the datagen property; -verbose:class
		// lists each loaded class, so the output shows the data generator class was loaded.
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-verbose:class", "-Dfabric-api.datagen=true",
				"-javaagent:target/isometrycraft-agent.jar", "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
				.redirectErrorStream(true).start();
		String out = new String(run.getInputStream().readAllBytes());
		assertEquals(0, run.waitFor(), out);
		assertTrue(out.contains("com.solraro.client.IsometryCraftDataGenerator"), out);
	}
}
