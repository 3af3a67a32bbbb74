// Stand-in for the engine's ads interface: shows the ads inside an activity's layout.
package com.amaxsoftware.common.ads;

import android.view.ViewGroup;

public interface IActivityAdsManager {
	void show(ViewGroup layout);
}
