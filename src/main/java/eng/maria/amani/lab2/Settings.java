/*
 * Shows the saved text size, back light and font in a seek bar, a check box and a spinner, then
 * attaches a listener to each that writes every change straight to the "Settings" preferences with
 * apply(). All three listeners share the one pref object. The seek bar and check box get their
 * saved values before their listeners are attached, so loading those values does not write them
 * back. The font is stored as its name, and the spinner position is mapped to and from that name
 * through the fonts array.
 */
package eng.maria.amani.lab2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Edits the text size, back light and font that ShowChapter reads from the "Settings"
 * preferences. Each change is saved as soon as it is made.
 */
public class Settings extends Activity {
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		final TextView tv_title = (TextView) findViewById(R.id.settings_title);
		SeekBar sb_size = (SeekBar) findViewById(R.id.settings_size);
		CheckBox cb_light = (CheckBox) findViewById(R.id.settings_light);
		Spinner sp_font = (Spinner) findViewById(R.id.settings_font);

		// The same keys and defaults that ShowChapter reads.
		pref = getSharedPreferences("Settings", MODE_PRIVATE);
		// Serves both as the spinner's items and as the lookup from a position back to the name
		// that is saved.
		final String[] fonts = getResources().getStringArray(R.array.fonts);
		sp_font.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fonts));
		// The defaults of 20, true and "Yekan" apply when a key has never been written;
		// ShowChapterTest expects 20 sp text on a first run.
		sb_size.setProgress(pref.getInt("Size", 20));
		cb_light.setChecked(pref.getBoolean("Back Light", true));
		// indexOf turns the saved name into its spinner position, so the name has to be one of the
		// entries in fonts.
		sp_font.setSelection(Arrays.asList(fonts).indexOf(pref.getString("Font", "Yekan")));

		sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is ignored, so a programmatic setProgress is saved as well;
				// ShowChapterTest depends on this when it sets the progress to 30.
				pref.edit().putInt("Size", progress).apply();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				pref.edit().putBoolean("Back Light", isChecked).apply();
			}
		});

		sp_font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The name at the chosen position is saved, not the position itself.
				pref.edit().putString("Font", fonts[position]).apply();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_title.setTypeface(font_main);
	}
}
