/*
 * Lazily builds one SettingsManager from the settings.xml asset and shares it through a
 * synchronized static getter, so every caller gets the same instance. FastConfig is an options
 * list whose options mirror separate checkbox settings. getOptions reads each option's checked
 * state from its mapped checkbox, and save writes the checked options back to those checkboxes and
 * then asks the manager for an update. FastConfig looks checkboxes up through the static field, so
 * getSettings must have run before any FastConfig method is used.
 */
package com.evrobex.romanticwaterfall;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API {
	private static SettingsManager settings= null;

	public static synchronized SettingsManager getSettings(Context context){
		if(settings==null){
			try {
				SettingsReader sr=new SettingsReader();
				// FastConfig is registered here so the reader can map its XStream alias in
				// settings.xml to this class.
				sr.setAdditionalClassesWithAnnonations(new Class<?>[]{FastConfig.class});
				settings= sr.getConfiguredSM(context,"settings.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The work type is set before init is called on the freshly read manager.
			settings.setWorkType(EWorkType.PRO);
			settings.init();
		}
		return settings;
	}

	@XStreamAlias("FastConfig")
	public static class FastConfig extends OptionsListItem{
		/**
		 * Each pair maps an option id (index 0) to the key of the checkbox setting it controls
		 * (index 1), for example "sparks" to "sparks.enabled".
		 */
		protected String [][] items=new String[][]{new String[]{"waterEffect","waterEffect.enabled"},new String[]{"fireflies","fireflies.enabled"}
		,new String[]{"glowworms","glowworms.enabled"},new String[]{"snowfall","snowfall.enabled"},new String[]{"snowfall.3d","snowfall.3d.enabled"}
		,new String[]{"snowfall.2d","snowfall.2d.enabled"},new String[]{"sparks","sparks.enabled"}};

		/**
		 * Ids of checked options are collected first, then every mapped checkbox is set to whether
		 * its id is among them, so unchecked options switch their checkbox off; options with no
		 * pair in items are ignored.
		 */
		public void save() {
			List<String> opts=new ArrayList<String>();
			for(SettingsListOption o:this.options){
				if(o.isChecked()){
					opts.add(o.getId());
				}
			}
			for(String[] item:items){
				getCBItem(item[1]).updateState(optsListContainsKey(opts,item[0]));
			}
			getManager().requestUpdate();
		}

		/**
		 * Case-insensitive match, so "Sparks" finds "sparks"; an empty list gives false.
		 */
		protected boolean optsListContainsKey(List<String> list,String key){
			for(String s:list){
				if(key.equalsIgnoreCase(s)){
					return true;
				}
			}
			return false;
		}

		/**
		 * Each option's checked state is refreshed from its checkbox, so the list shows current
		 * values even if the checkboxes changed elsewhere.
		 */
		@Override
		public List<SettingsListOption> getOptions() {
			List<SettingsListOption> opts= super.getOptions();
			for(SettingsListOption o:opts){
				o.setChecked(isItemChecked(o.getId()));
			}
			return options;
		}

		/**
		 * The cast requires the key to name a CheckBoxItem in the shared manager.
		 */
		protected CheckBoxItem getCBItem(String key){
			return (CheckBoxItem) settings.getSettingsItemByKey(key);
		}

		/**
		 * An id with no pair in items reports unchecked.
		 */
		protected boolean isItemChecked(String id){
			for(String[] item:items){
				if(item[0].equalsIgnoreCase(id)){
					return getCBItem(item[1]).getState();
				}
			}
			return false;
		}
	}
}
