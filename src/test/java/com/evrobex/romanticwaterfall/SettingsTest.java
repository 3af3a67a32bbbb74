/*
 * Tests how API loads, shares and saves the settings manager, both from code and through the
 * settings screen. Each test first clears API's static settings field by reflection. As a result,
 * its first getSettings call builds a new manager with the states saved in the app's shared
 * preferences named settings.
 */
package com.evrobex.romanticwaterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.view.View;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context app=RuntimeEnvironment.getApplication();

	/**
	 * Also called in the middle of a test to force a reload from what was saved.
	 */
	@Before
	public void forgetLoadedSettings() throws Exception {
		// The manager is kept static, and each test runs on a new application.
		Field settings=API.class.getDeclaredField("settings");
		settings.setAccessible(true);
		settings.set(null,null);
	}

	/**
	 * Throws ClassCastException when the key names an item that is not a check box.
	 */
	private static boolean state(SettingsManager manager, String key) {
		return ((CheckBoxItem) manager.getSettingsItemByKey(key)).getState();
	}

	@Test
	public void settingsLoadOnceWithTheSavedStates() {
		// Saved before the first load, so the load has to pick up this stored value.
		app.getSharedPreferences("settings",Context.MODE_PRIVATE).edit().putBoolean("sparks.enabled",true).commit();
		SettingsManager manager=API.getSettings(app);
		// A different Context still gets the same object, so the manager is not made per context.
		assertSame(manager,API.getSettings(new ContextWrapper(app)));
		assertTrue(state(manager,"waterEffect.enabled"));
		assertFalse(state(manager,"snowfall.2d.enabled"));
		assertTrue(state(manager,"sparks.enabled"));
		assertSame(manager,((API.FastConfig) manager.getSettingsItemByKey("fastConfig")).getManager());
	}

	@Test
	public void firstCallsFromTwoThreadsShareOneManager() throws Exception {
		// The renderer thread pauses inside its asset read until the main thread's call has
		// returned, so the two first calls overlap. Each wait gives up after one second, so the
		// test still ends if getSettings makes one caller wait for the other.
		CountDownLatch rendererReading=new CountDownLatch(1), screenDone=new CountDownLatch(1);
		Context context=new ContextWrapper(app){
			@Override
			public AssetManager getAssets() {
				if(Thread.currentThread().getName().equals("renderer")){
					rendererReading.countDown();
					try {
						screenDone.await(1,TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
				}
				return super.getAssets();
			}
		};
		// The array lets the lambda hand back its result, and join makes the renderer thread's
		// write visible here.
		SettingsManager[] managers=new SettingsManager[2];
		Thread renderer=new Thread(() -> managers[1]=API.getSettings(context),"renderer");
		renderer.start();
		rendererReading.await(1,TimeUnit.SECONDS);
		managers[0]=API.getSettings(context);
		screenDone.countDown();
		renderer.join();
		assertSame(managers[0],managers[1]);
	}

	@Test
	public void fastConfigMirrorsAndSetsTheCheckBoxes() {
		SettingsManager manager=API.getSettings(app);
		API.FastConfig fastConfig=(API.FastConfig) manager.getSettingsItemByKey("fastConfig");
		List<SettingsListOption> options=fastConfig.getOptions();
		assertEquals(7,options.size());
		assertTrue(options.get(0).isChecked());
		assertFalse(options.get(6).isChecked());
		options.get(0).setChecked(false);
		options.get(6).setChecked(true);
		// save must copy the option changes into the check box items and also persist them. The
		// last assertion reads the stored value with a default of false, so only a stored true
		// passes.
		fastConfig.save();
		assertFalse(state(manager,"waterEffect.enabled"));
		assertTrue(state(manager,"sparks.enabled"));
		assertTrue(state(manager,"fireflies.enabled"));
		assertTrue(app.getSharedPreferences("settings",Context.MODE_PRIVATE).getBoolean("sparks.enabled",false));
	}

	@Test
	public void screenChangesReachTheWallpaperAndStay() throws Exception {
		Settings screen=Robolectric.buildActivity(Settings.class).setup().get();
		View root=screen.getWindow().getDecorView();
		// Two views hold Ad here, against one on the launcher.
		assertEquals(2,AppTest.viewsWithText(root,"Ad").size());
		AppTest.viewsWithText(root,"Fireflies").get(0).performClick();
		AppTest.viewsWithText(root,"Quick setup").get(0).performClick();
		AlertDialog dialog=(AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Toggles the seventh entry of the quick setup list before OK is pressed.
		org.robolectric.Shadows.shadowOf(dialog).clickOnItem(6);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs whatever the OK click left queued on the main thread before the states are read.
		ShadowLooper.idleMainLooper();
		Renderer renderer=new Renderer(app,null);
		renderer.update();
		assertEquals(false,renderer.getOgeContext().get("fireflies.enabled"));
		assertEquals(true,renderer.getOgeContext().get("sparks.enabled"));
		// Clearing the cache makes the next call reload, so these states must already be written
		// to the preferences.
		forgetLoadedSettings();
		SettingsManager reloaded=API.getSettings(app);
		assertFalse(state(reloaded,"fireflies.enabled"));
		assertTrue(state(reloaded,"sparks.enabled"));
	}
}
