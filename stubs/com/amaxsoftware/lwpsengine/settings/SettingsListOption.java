// Stand-in for the engine's option of a settings list.
package com.amaxsoftware.lwpsengine.settings;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SettingsListOption {
	@XStreamAsAttribute
	private String id;
	@XStreamAsAttribute
	String title;
	private transient boolean checked;

	public String getId() {
		return id;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked=checked;
	}
}
