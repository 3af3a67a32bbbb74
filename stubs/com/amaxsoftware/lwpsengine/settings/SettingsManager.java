// Stand-in for the engine's settings manager: the items of settings.xml, their states kept in the app's
// SharedPreferences and handed to the OGE context.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Settings")
public class SettingsManager {
	@XStreamImplicit
	List<SettingsItem> items=new ArrayList<SettingsItem>();
	transient Context context;
	private transient EWorkType workType;

	public SettingsItem getSettingsItemByKey(String key) {
		for(SettingsItem item:items){
			if(item.key.equals(key)){
				return item;
			}
		}
		return null;
	}

	public void setWorkType(EWorkType workType) {
		this.workType=workType;
	}

	public void init() {
		SharedPreferences preferences=getPreferences();
		for(SettingsItem item:items){
			item.manager=this;
			if(item instanceof CheckBoxItem){
				CheckBoxItem checkBox=(CheckBoxItem) item;
				checkBox.updateState(preferences.getBoolean(item.key,checkBox.getState()));
			}
		}
	}

	public void requestUpdate() {
		SharedPreferences.Editor editor=getPreferences().edit();
		for(SettingsItem item:items){
			if(item instanceof CheckBoxItem){
				editor.putBoolean(item.key,((CheckBoxItem) item).getState());
			}
		}
		editor.apply();
	}

	public void apply(OGEContext ogeContext) {
		for(SettingsItem item:items){
			if(item instanceof CheckBoxItem){
				ogeContext.put(item.key,((CheckBoxItem) item).getState());
			}
		}
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences("settings",Context.MODE_PRIVATE);
	}
}
