/*
 * Logs one startup message when the mod loader initializes the mod, and builds class_2960 values
 * keyed by MOD_ID for the rest of the code.
 */
package com.solraro;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsometryCraft implements ModInitializer {
	public static final String MOD_ID = "isometrycraft";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Isometric Camera Mod Initialized!");
	}

	/**
	 * Every call passes MOD_ID as the first argument, so only the path varies.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
