// Stand-in for Fabric Loader: a Java agent that applies the mods' mixin configs with the real Mixin library and runs their entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Loader {
	private static IMixinTransformer transformer;
	private static boolean started;
	private static List<JsonObject> mods;

	/**
	 * Unlike Fabric Loader, which loads the game through its own class loader, this stub is a Java
	 * agent that mixes classes as the JVM defines them, and it always sets the Mixin side to
	 * client.
	 */
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		mods = readMods();
		for (JsonObject mod : mods) {
			// Each mixins entry is read as a string, while Fabric also accepts an object giving a
			// config and an environment.
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
				try {
					return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// Else the JVM would load the class unmixed.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	/** Called as the client is made: the main, then the client (and in a datagen run the fabric-datagen) entrypoints, once. */
	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		run("main", mod -> ((ModInitializer) mod).onInitialize());
		run("client", mod -> ((ClientModInitializer) mod).onInitializeClient());
		if (Boolean.getBoolean("fabric-api.datagen")) {
			run("fabric-datagen", mod -> ((DataGeneratorEntrypoint) mod).onInitializeDataGenerator(new FabricDataGenerator()));
		}
	}

	private static void run(String kind, Consumer<Object> call) {
		try {
			for (JsonObject mod : mods) {
				JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
				// Entries are only class names made with a no-argument constructor; Fabric also
				// accepts objects naming a language adapter, and references to a field or method.
				for (JsonElement name : classes == null ? new JsonArray() : classes) {
					call.accept(Class.forName(name.getAsString()).getConstructor().newInstance());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not run the " + kind + " entrypoints", e);
		}
	}

	private static List<JsonObject> readMods() throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		// Every fabric.mod.json on the class path is taken as a mod, with none of the dependency
		// checks Fabric makes.
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream())) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		return mods;
	}

	/** Classes come from the system class loader, read as bytes, never loaded. */
	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
			super.offer(internal);
		}

		public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, flags);
				return node;
			}
		}

		public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
			return getClassNode(name, runTransformers, 0);
		}

		public ClassNode getClassNode(String name) throws IOException {
			return getClassNode(name, true);
		}

		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
		}

		public Class<?> findClass(String name) throws ClassNotFoundException {
			return findClass(name, true);
		}

		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return findClass(name, initialize);
		}

		public URL[] getClassPath() {
			return new URL[0];
		}

		public InputStream getResourceAsStream(String name) {
			return ClassLoader.getSystemClassLoader().getResourceAsStream(name);
		}

		public String getName() {
			return "Loader stand-in";
		}

		public boolean isValid() {
			return true;
		}

		public IClassProvider getClassProvider() {
			return this;
		}

		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		public IClassTracker getClassTracker() {
			return null;
		}

		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		public Collection<String> getPlatformAgents() {
			return Collections.emptyList();
		}

		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
			return MixinEnvironment.CompatibilityLevel.JAVA_17;
		}
	}

	public static final class Bootstrap implements IMixinServiceBootstrap {
		public String getName() {
			return "Loader stand-in";
		}

		public String getServiceClassName() {
			return Service.class.getName();
		}

		public void bootstrap() {
		}
	}

	public static final class Properties implements IGlobalPropertyService {
		private final Map<IPropertyKey, Object> values = new HashMap<>();

		private record Key(String name) implements IPropertyKey {
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		public <T> T getProperty(IPropertyKey key) {
			return getProperty(key, null);
		}

		public void setProperty(IPropertyKey key, Object value) {
			values.put(key, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) values.getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return Objects.toString(values.get(key), defaultValue);
		}
	}
}
