// Stand-in for the engine's settings item: a keyed, titled entry of settings.xml.
package com.amaxsoftware.lwpsengine.settings;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SettingsItem {
	@XStreamAsAttribute
	protected String key;
	@XStreamAsAttribute
	protected String title;
	protected transient SettingsManager manager;
}
