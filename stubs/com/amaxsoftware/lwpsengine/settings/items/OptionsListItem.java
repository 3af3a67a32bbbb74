// Stand-in for the engine's multi-choice list setting.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsItem;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("OptionsList")
public class OptionsListItem extends SettingsItem {
	@XStreamImplicit(itemFieldName="option")
	protected List<SettingsListOption> options=new ArrayList<SettingsListOption>();

	public List<SettingsListOption> getOptions() {
		return options;
	}

	public SettingsManager getManager() {
		return manager;
	}

	public void save() {
		manager.requestUpdate();
	}
}
