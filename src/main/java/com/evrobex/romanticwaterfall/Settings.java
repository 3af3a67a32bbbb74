/*
 * Settings screen that edits the shared SettingsManager from API and shows ads.
 */
package com.evrobex.romanticwaterfall;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {

	@Override
	public SettingsManager getSettingsManager() {
		// The application context is passed because the manager is a static singleton that
		// outlives this activity.
		return API.getSettings(this.getApplicationContext());
	}

	@Override
	protected IActivityAdsManager createAdsManager() {
		// Two ad unit ids are passed here, where Launcher passes only one.
		return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000","ca-app-pub-0000000000000000/1111111111");
	}

	@Override
	protected boolean displayAds() {
		return true;
	}
}
