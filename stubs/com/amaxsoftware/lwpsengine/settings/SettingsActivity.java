// Stand-in for the engine's settings screen: a check box for each check box item, a button that opens a
// multi-choice dialog for each options list, then the ads.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;

import java.util.List;

public abstract class SettingsActivity extends Activity {
	public abstract SettingsManager getSettingsManager();

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingsManager manager=getSettingsManager();
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for(SettingsItem item:manager.items){
			if(item instanceof CheckBoxItem){
				CheckBoxItem checkBoxItem=(CheckBoxItem) item;
				CheckBox checkBox=new CheckBox(this);
				checkBox.setText(item.title);
				checkBox.setChecked(checkBoxItem.getState());
				checkBox.setOnCheckedChangeListener((view, checked) -> {
					checkBoxItem.updateState(checked);
					manager.requestUpdate();
				});
				layout.addView(checkBox);
			}else if(item instanceof OptionsListItem){
				Button button=new Button(this);
				button.setText(item.title);
				button.setOnClickListener(view -> showOptions((OptionsListItem) item));
				layout.addView(button);
			}
		}
		if(displayAds()){
			createAdsManager().show(layout);
		}
		ScrollView scrollView=new ScrollView(this);
		scrollView.addView(layout);
		setContentView(scrollView);
	}

	private void showOptions(OptionsListItem item) {
		List<SettingsListOption> options=item.getOptions();
		String[] titles=new String[options.size()];
		boolean[] checked=new boolean[options.size()];
		for(int i=0;i<titles.length;i++){
			titles[i]=options.get(i).title;
			checked[i]=options.get(i).isChecked();
		}
		new AlertDialog.Builder(this).setTitle(item.title)
				.setMultiChoiceItems(titles,checked,(dialog, which, isChecked) -> checked[which]=isChecked)
				.setPositiveButton(android.R.string.ok,(dialog, which) -> {
					for(int i=0;i<checked.length;i++){
						options.get(i).setChecked(checked[i]);
					}
					item.save();
					recreate();
				})
				.setNegativeButton(android.R.string.cancel,null)
				.show();
	}
}
