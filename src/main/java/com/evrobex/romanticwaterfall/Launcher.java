/*
 * Launcher activity that names Settings as its settings screen and turns ads on through a
 * GPSAdsManager built with a single ad unit id.
 */
package com.evrobex.romanticwaterfall;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {

	@Override
	public Class<?> getSettingsActivityClass() {
		return Settings.class;
	}

	@Override
	protected IActivityAdsManager createAdsManager() {
		// The second ad unit argument is null here, while Settings passes two ids.
		return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000", null);
	}

	@Override
	protected boolean displayAds() {
		return true;
	}
}
