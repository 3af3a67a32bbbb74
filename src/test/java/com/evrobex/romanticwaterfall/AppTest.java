/*
 * Robolectric tests of the launcher, the wallpaper service and the shader drawers. The wallpaper
 * test drives the engine callbacks by hand and reads back the configuration names logged under the
 * ConfigurationReader tag. The drawer test records GL calls through RecordingGLES20 while it moves
 * the system clock.
 */
package com.evrobex.romanticwaterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.scene.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Collects each view whose text contains the given string, ignoring case, so "Ad" also matches
	 * any longer label that holds those two letters.
	 */
	static List<View> viewsWithText(View root, String text) {
		ArrayList<View> views=new ArrayList<View>();
		root.findViewsWithText(views,text,View.FIND_VIEWS_WITH_TEXT);
		return views;
	}

	@Test
	public void launcherShowsOneAdAndOpensSettings() {
		Context app=RuntimeEnvironment.getApplication();
		Intent launch=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Launcher.class.getName(),launch.getComponent().getClassName());
		Launcher launcher=Robolectric.buildActivity(Launcher.class,launch).setup().get();
		View root=launcher.getWindow().getDecorView();
		assertEquals(1,viewsWithText(root,"Ad").size());
		viewsWithText(root,"Settings").get(0).performClick();
		assertEquals(Settings.class.getName(),shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Keeps the renderer the service creates so the test can reach it, and returns it unchanged.
	 */
	public static class StartedWallpaper extends Wallpaper {
		WallpaperRenderer renderer;

		@Override
		public WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper) {
			return renderer=super.getNewRenderer(wallpaper);
		}
	}

	@Test
	public void wallpaperLoadsTheSceneThenAppliesTheSettingsEachFrame() {
		StartedWallpaper service=Robolectric.setupService(StartedWallpaper.class);
		WallpaperService.Engine engine=service.onCreateEngine();
		// The renderer is read right after these two calls, so one of them must already have gone
		// through getNewRenderer, or service.renderer is still null and the assertSame fails.
		engine.onSurfaceCreated(null);
		engine.onVisibilityChanged(true);
		assertSame(service,service.renderer.getContext());
		List<String> asked=new ArrayList<String>();
		for(ShadowLog.LogItem item:ShadowLog.getLogsForTag("ConfigurationReader")){
			asked.add(item.msg);
		}
		// The names must match in this exact order, since ConfigurationReader logs each name it is
		// asked to read.
		assertEquals(Arrays.asList("context.xml","resources.xml","scene.xml","glowworms/glowworms","glowworms/fireflies","leaves","sakura.3d"),asked);
		CheckBoxItem sparks=(CheckBoxItem) API.getSettings(service).getSettingsItemByKey("sparks.enabled");
		sparks.updateState(!sparks.getState());
		// The flipped state reaches the OGE context only if a renderer update runs within the 100
		// ms of main-looper time idled here.
		ShadowLooper.idleMainLooper(100,java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(sparks.getState(),service.renderer.getOgeContext().get("sparks.enabled"));
		engine.onDestroy();
	}

	@Test
	@Config(shadows=RecordingGLES20.class)
	public void drawersHandTheirShadersTheSpriteLifeTime() {
		// Created before the clock moves, so its lifetime counts from here. Nine vertex floats are
		// three xyz vertices and six texture floats are three uv pairs.
		Sprite sprite=new Sprite(new Scene(),new Model(new float[9],new float[6]),1);
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		new SmokeDrawer().draw(sprite);
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		new WaterDrawer().draw(sprite);
		new WaterfallDrawer().draw(sprite);
		// 1500 ms of lifetime is handed over as 1.5, so the uniform is in seconds. Exactly two
		// such values are expected, although the later draws happen a day further on.
		assertEquals(Arrays.asList(1.5f,1.5f),RecordingGLES20.floatUniforms);
		// The counts passed to glDrawArrays across all three draws must add up to 9.
		assertEquals(9,RecordingGLES20.drawnVertices);
	}
}
