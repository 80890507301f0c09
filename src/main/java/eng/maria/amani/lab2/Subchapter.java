package eng.maria.amani.lab2;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import java.util.List;

/**
 * Lists the sub-chapters of the chapter MainActivity hands on, with their favourite marks, and
 * opens a tapped one in ShowChapter.
 */
public class Subchapter extends ListActivity {
	DBAdapter db;
	List<DroidContent> books;
	int chapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subchapter);

		final TextView tv_title = (TextView) findViewById(R.id.sub_title);
		// Chapters are numbered from 1, since home item i sends i + 1, and a missing extra gives
		// 0.
		chapter = getIntent().getIntExtra("This chapter", 0);
		tv_title.setText(getIntent().getStringExtra("This tvText"));

		db = new DBAdapter(getBaseContext());
		// Opened once here and closed in onDestroy; onResume reads from it each time.
		db.open();

		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_title.setTypeface(font_main);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent next = new Intent(this, ShowChapter.class);
		// books comes from the latest onResume, so it matches the rows shown.
		next.putExtra("This Sub", books.get(position));
		startActivity(next);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is reloaded on every resume so that a favourite toggled in ShowChapter shows.
		books = db.getSubChapter(chapter);
		setListAdapter(new BookAdapter(this, books));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
