/*
 * Lets the user type a word and, on a tap of the search button, asks DBAdapter.findContacts for
 * the rows whose title holds it, then shows them through BookAdapter. The list in books and the
 * one in the adapter are the same object, so the position of a tapped row indexes books directly.
 * That row goes to ShowChapter as the "This Sub" extra. The DBAdapter is opened in onCreate before
 * the listener is set and closed in onDestroy.
 */
package eng.maria.amani.lab2;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import java.util.List;

/**
 * Finds the sub-chapters whose title holds a word and opens a tapped one in ShowChapter.
 */
public class Search extends ListActivity {
	/**
	 * Shared by the click handler and opened before either can run, so every query finds an open
	 * connection.
	 */
	DBAdapter db;
	/**
	 * Result of the latest search; stays null until a non-blank word is searched, and no list is
	 * shown before then.
	 */
	List<DroidContent> books;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		final TextView tv_title = (TextView) findViewById(R.id.search_title);
		final EditText et_word = (EditText) findViewById(R.id.search_word);
		Button btn_search = (Button) findViewById(R.id.search_btn);

		db = new DBAdapter(getBaseContext());
		db.open();

		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a field of only spaces, such as " ", count as empty.
				String word = et_word.getText().toString().trim();
				if (word.isEmpty()) {
					Toast.makeText(getBaseContext(), R.string.search_empty, Toast.LENGTH_SHORT).show();
					// Returning here keeps the previous list and books as they were.
					return;
				}
				// Only sub-chapter rows have titles, so the search runs on the title column.
				books = db.findContacts(word, DBAdapter.KEY_TITLE);
				// An empty result still reaches setListAdapter, so an older result list is
				// replaced by an empty one.
				if (books.isEmpty())
					Toast.makeText(getBaseContext(), R.string.search_none, Toast.LENGTH_SHORT).show();
				setListAdapter(new BookAdapter(Search.this, books));
			}
		});

		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_title.setTypeface(font_main);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent next = new Intent(this, ShowChapter.class);
		// The position is valid for books because the adapter was built from that same list.
		next.putExtra("This Sub", books.get(position));
		startActivity(next);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
