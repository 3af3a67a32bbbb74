// Stand-in for the engine's configuration reader: engine scenes are not part of this project, so it reads
// none and logs each configuration it is asked for, in order.
package com.amaxsoftware.oge.configuration;

import android.util.Log;

import com.amaxsoftware.oge.OGEContext;

public class ConfigurationReader {
	public ConfigurationReader(OGEContext ogeContext) {
	}

	public void readContextConfigurationFromAssets(String name) {
		Log.i("ConfigurationReader",name);
	}

	public void readResourcesConfigurationFromAssets(String name) {
		Log.i("ConfigurationReader",name);
	}

	public void readSceneConfigurationFromAssets(String name) {
		Log.i("ConfigurationReader",name);
	}

	public void readResourcesScenePair(String name) {
		Log.i("ConfigurationReader",name);
	}

	public void readResourcesSceneDir(String name) {
		Log.i("ConfigurationReader",name);
	}
}
