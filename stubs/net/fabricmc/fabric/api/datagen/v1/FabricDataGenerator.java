// Stand-in for Fabric API's FabricDataGenerator: a datagen run with no providers added.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
