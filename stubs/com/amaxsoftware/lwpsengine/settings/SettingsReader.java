// Stand-in for the engine's settings reader: builds a SettingsManager from an XML asset with XStream.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
	private Class<?>[] additionalClasses=new Class<?>[0];

	public void setAdditionalClassesWithAnnonations(Class<?>[] classes) {
		additionalClasses=classes;
	}

	public SettingsManager getConfiguredSM(Context context, String name) throws IOException {
		// Items are built through their constructors, so their field initializers run.
		XStream xStream=new XStream(new PureJavaReflectionProvider());
		xStream.allowTypesByWildcard(new String[]{"com.amaxsoftware.**"});
		xStream.allowTypes(additionalClasses);
		xStream.processAnnotations(new Class<?>[]{SettingsManager.class,CheckBoxItem.class,OptionsListItem.class});
		xStream.processAnnotations(additionalClasses);
		try(InputStream in=context.getAssets().open(name)){
			SettingsManager manager=(SettingsManager) xStream.fromXML(in);
			manager.context=context;
			return manager;
		}
	}
}
