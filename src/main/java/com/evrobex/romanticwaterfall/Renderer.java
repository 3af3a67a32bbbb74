/*
 * Builds the wallpaper scene from asset configuration on initialize, and on each update applies
 * the shared settings to the engine context. Because Settings edits the same manager, saved
 * changes reach the scene through update.
 */
package com.evrobex.romanticwaterfall;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {

	public Renderer(Context context, OGEWallpaper wallpaper) {
		super(context, wallpaper);
	}

	@Override
	public void initialize(OGEContext ogeContext) {
		ConfigurationReader cr= new ConfigurationReader(ogeContext);
		// Context, resources and scene files are read first, then the extra resource/scene pairs
		// and directories.
		cr.readContextConfigurationFromAssets("context.xml");
		cr.readResourcesConfigurationFromAssets("resources.xml");
		cr.readSceneConfigurationFromAssets("scene.xml");
		cr.readResourcesScenePair("glowworms/glowworms");
		cr.readResourcesScenePair("glowworms/fireflies");
		cr.readResourcesSceneDir("leaves");
		cr.readResourcesSceneDir("sakura.3d");
	}

	@Override
	public void update() {
		// Uses the same SettingsManager instance the Settings activity edits.
		API.getSettings(getContext()).apply(getOgeContext());
	}
}
