/*
 * Home screen. On creation it opens the database only to count rows; if there are none, it copies
 * a bundled asset database file to a path built from string resources. It then wires four
 * navigation panels to Search, Fav, Settings and About, and a store button to a CDialog. Seventeen
 * chapter panels each start Subchapter with a chapter number from 1 to 17 and that panel's title
 * text at click time. One asset font from resources is applied to all seventeen title views.
 */
package eng.maria.amani.lab2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends Activity {
	/**
	 * Used only within onCreate, to count rows before deciding on the copy.
	 */
	DBAdapter db;
	List<DroidContent> books;
	Context c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// reading strings.xml strings
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// These resource strings are the pieces of the database file path joined below. Their
		// values live in resources, so the path changes with them.
		final String base = getString(R.string.base);
		final String activity = getString(R.string.title_activity_activity);
		final String date = getString(R.string.title_activity_date);
		final String sate = getString(R.string.title_activity_sate);
		
		
		
		// Search and Fav and About and Settings //
		LinearLayout ibtn_main_search = (LinearLayout) findViewById(R.id.main_search);
		// These LinearLayouts act as buttons; each one gets a click listener further down.
		LinearLayout ibtn_main_fav = (LinearLayout) findViewById(R.id.main_fav);
		LinearLayout ibtn_main_about = (LinearLayout) findViewById(R.id.main_about);
		LinearLayout ibtn_main_settings = (LinearLayout) findViewById(R.id.main_settings);
		Button btn_main_bazar = (Button) findViewById(R.id.main_bazar);

		// Items //
		RelativeLayout b_0 = (RelativeLayout) findViewById(R.id.main_item_0);
		RelativeLayout b_1 = (RelativeLayout) findViewById(R.id.main_item_1);
		RelativeLayout b_2 = (RelativeLayout) findViewById(R.id.main_item_2);
		RelativeLayout b_3 = (RelativeLayout) findViewById(R.id.main_item_3);
		RelativeLayout b_4 = (RelativeLayout) findViewById(R.id.main_item_4);
		RelativeLayout b_5 = (RelativeLayout) findViewById(R.id.main_item_5);
		RelativeLayout b_6 = (RelativeLayout) findViewById(R.id.main_item_6);
		RelativeLayout b_7 = (RelativeLayout) findViewById(R.id.main_item_7);
		RelativeLayout b_8 = (RelativeLayout) findViewById(R.id.main_item_8);
		RelativeLayout b_9 = (RelativeLayout) findViewById(R.id.main_item_9);
		RelativeLayout b_10 = (RelativeLayout) findViewById(R.id.main_item_10);
		RelativeLayout b_11 = (RelativeLayout) findViewById(R.id.main_item_11);
		RelativeLayout b_12 = (RelativeLayout) findViewById(R.id.main_item_12);
		RelativeLayout b_13 = (RelativeLayout) findViewById(R.id.main_item_13);
		RelativeLayout b_14 = (RelativeLayout) findViewById(R.id.main_item_14);
		RelativeLayout b_15 = (RelativeLayout) findViewById(R.id.main_item_15);
		RelativeLayout b_16 = (RelativeLayout) findViewById(R.id.main_item_16);

		// Each tv_n is the title shown in panel b_n, and its text is read when that panel is
		// clicked and sent along.
		final TextView tv_0 = (TextView) findViewById(R.id.main_text_0);
		final TextView tv_1 = (TextView) findViewById(R.id.main_text_1);
		final TextView tv_2 = (TextView) findViewById(R.id.main_text_2);
		final TextView tv_3 = (TextView) findViewById(R.id.main_text_3);
		final TextView tv_4 = (TextView) findViewById(R.id.main_text_4);
		final TextView tv_5 = (TextView) findViewById(R.id.main_text_5);
		final TextView tv_6 = (TextView) findViewById(R.id.main_text_6);
		final TextView tv_7 = (TextView) findViewById(R.id.main_text_7);
		final TextView tv_8 = (TextView) findViewById(R.id.main_text_8);
		final TextView tv_9 = (TextView) findViewById(R.id.main_text_9);
		final TextView tv_10 = (TextView) findViewById(R.id.main_text_10);
		final TextView tv_11 = (TextView) findViewById(R.id.main_text_11);
		final TextView tv_12 = (TextView) findViewById(R.id.main_text_12);
		final TextView tv_13 = (TextView) findViewById(R.id.main_text_13);
		final TextView tv_14 = (TextView) findViewById(R.id.main_text_14);
		final TextView tv_15 = (TextView) findViewById(R.id.main_text_15);
		final TextView tv_16 = (TextView) findViewById(R.id.main_text_16);

		LinearLayout root_layout = (LinearLayout) findViewById(R.id.main_root_layout);
		root_layout.setBackgroundResource(R.drawable.bg);

		db = new DBAdapter(getBaseContext());
		// Opened with the base context just long enough to read the rows, then closed two lines
		// below.
		db.open();

		// The folder is date + date + sate + package name + base. The file written is this folder
		// + sate + activity, so the order of these pieces is the order of the path.
		// FileOutputStream does not create missing parent directories, so the folder must already
		// exist.
		final String databaseFolder = date + date + sate + getPackageName() + base;

		// A row count of 0 is the signal to install the bundled file. The connection is closed
		// before the copy below writes the file.
		books = db.getAllContacts();
		db.close();

		// first run: copy the bundled database from assets
		if (books.size() == 0) {
			// Both failures are only printed. The activity carries on, the database is left as it
			// was, and the copy is tried again on the next onCreate that finds no rows.
			try {
				// The FileOutputStream is opened before copyFile runs. If the path cannot be opened,
				// the asset stream is left unclosed.
				copyFile(getBaseContext().getAssets().open("Mydb"), new FileOutputStream(databaseFolder+sate+activity));
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}

		// Go to Search-bar //
		ibtn_main_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The base context only names the package for this explicit component. The
				// startActivity call itself is MainActivity's, as in every listener here.
				Intent next = new Intent(getBaseContext(), Search.class);
				startActivity(next);
			}
		});

		// Go to Fav //
		ibtn_main_fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent next = new Intent(getBaseContext(), Fav.class);
				startActivity(next);
			}
		});

		// Go to Settings //
		ibtn_main_settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent next = new Intent(getBaseContext(), Settings.class);
				startActivity(next);
			}
		});
		
		// Go to About //
		ibtn_main_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent next = new Intent(getBaseContext(), About.class);
				startActivity(next);
			}
		});
		
		// Show Dialog //
		btn_main_bazar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CDialog needs an Activity to start its intents, so MainActivity.this is passed
				// rather than a base context.
				CDialog cDlg = new CDialog(MainActivity.this);
				// A transparent window background means only the dialog layout's own drawing is
				// visible around its panels.
				cDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				cDlg.show();
			}
		});

		// Go down *Subchapter*
		b_0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Chapter numbers are one more than the panel index: b_0 sends 1, and b_16 sends
				// 17.
				int chapter = 1;
				// The text is read at click time, so it reflects whatever the title view shows
				// then, not its text at creation.
				String tvText = tv_0.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				// Subchapter must read the extras under these exact keys, "This chapter" and "This
				// tvText".
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Panel b_1 sends chapter 2 with tv_1's current title.
				int chapter = 2;
				String tvText = tv_1.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 3;
				String tvText = tv_2.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 4;
				String tvText = tv_3.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 5;
				String tvText = tv_4.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Panel b_5 sends chapter 6 together with tv_5's text, by the same rule of index
				// plus one.
				int chapter = 6;
				String tvText = tv_5.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 7;
				String tvText = tv_6.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 8;
				String tvText = tv_7.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 9;
				String tvText = tv_8.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Panel b_9 sends chapter 10.
				int chapter = 10;
				String tvText = tv_9.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 11;
				String tvText = tv_10.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 12;
				String tvText = tv_11.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 13;
				String tvText = tv_12.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Panel b_13 sends chapter 14.
				int chapter = 14;
				String tvText = tv_13.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 15;
				String tvText = tv_14.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int chapter = 16;
				String tvText = tv_15.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		b_16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Last panel: b_16 sends chapter 17, the highest number any panel passes.
				int chapter = 17;
				String tvText = tv_16.getText().toString();
				Intent next = new Intent(getBaseContext(), Subchapter.class);
				next.putExtra("This chapter", chapter);
				next.putExtra("This tvText", tvText);
				startActivity(next);
			}
		});

		// One Typeface is loaded from assets and shared by all seventeen title views instead of
		// being loaded once per view.
		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_0.setTypeface(font_main);
		tv_1.setTypeface(font_main);
		tv_2.setTypeface(font_main);
		tv_3.setTypeface(font_main);
		tv_4.setTypeface(font_main);
		tv_5.setTypeface(font_main);
		tv_6.setTypeface(font_main);
		tv_7.setTypeface(font_main);
		tv_8.setTypeface(font_main);
		tv_9.setTypeface(font_main);
		tv_10.setTypeface(font_main);
		tv_11.setTypeface(font_main);
		tv_12.setTypeface(font_main);
		tv_13.setTypeface(font_main);
		tv_14.setTypeface(font_main);
		tv_15.setTypeface(font_main);
		tv_16.setTypeface(font_main);
		
	}
	
	/**
	 * Copies the whole input to the output in 1024-byte chunks, then closes both streams. For a
	 * 2500-byte asset the reads return 1024, 1024 and 452, then -1 ends the loop. An IOException
	 * from read or write leaves the method before the close lines.
	 */
	public void copyFile(InputStream i, OutputStream o) throws IOException{
		byte[] buf = new byte[1024];
		int len;
		// The loop ends when read returns -1 at end of stream. For a non-empty buffer,
		// InputStream.read blocks until at least one byte is read or the stream ends.
		while ((len = i.read(buf)) > 0) {
			// Only len bytes are written, so the last partial chunk is not padded with stale
			// buffer contents.
			o.write(buf, 0, len);
		}
		i.close();
		o.close();
	}
	
}
