// Stand-in for the engine's ad service: no ad network, a plain bar with the word Ad for each ad unit given.
package com.amaxsoftware.lwpsengine.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
	private final String[] adUnits;

	public GPSAdsManager(String... adUnits) {
		this.adUnits=adUnits;
	}

	@Override
	public void show(ViewGroup layout) {
		for(String adUnit:adUnits){
			if(adUnit!=null){
				TextView banner=new TextView(layout.getContext());
				banner.setText("Ad");
				banner.setGravity(Gravity.CENTER);
				banner.setTextColor(Color.BLACK);
				banner.setBackgroundColor(Color.rgb(255,214,102));
				layout.addView(banner,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,120));
			}
		}
	}
}
