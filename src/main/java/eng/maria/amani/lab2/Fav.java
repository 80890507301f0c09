/*
 * Lists the items marked as favourites, read through DBAdapter and shown with BookAdapter; tapping
 * one opens ShowChapter with that DroidContent as an extra. The DBAdapter is opened in onCreate
 * and stays open until onDestroy, because onResume re-reads the favourites each time the screen
 * returns. The list's scroll state is saved in onSaveInstanceState, picked up in
 * onRestoreInstanceState, and applied in onResume after the adapter is rebuilt.
 */
package eng.maria.amani.lab2;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import java.util.List;

public class Fav extends ListActivity {
	ListView lst;
	DBAdapter db;
	List<DroidContent> books;
    /**
     * Carries list view state from onRestoreInstanceState to the next onResume. onResume clears it
     * after use, so a later resume with no restore does not reapply an old position.
     */
    private Parcelable mListState = null;
    private static final String LIST_STATE = "listState";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fav);

		RelativeLayout root_layout = (RelativeLayout) findViewById(R.id.fav_root_layout);
		root_layout.setBackgroundResource(R.drawable.bg);

		final TextView tv_title = (TextView) findViewById(R.id.fav_title);

		db = new DBAdapter(getBaseContext());
		// This connection is kept for the activity's whole life and closed in onDestroy.
		db.open();

		lst = getListView();

		books = db.findFAVContacts();

		// With no favourites, a fixed message is shown as a long toast. An empty adapter is still
		// set, so the list shows no rows.
		if ( db.findFAVContacts().isEmpty() ) {
			Toast toast = Toast.makeText(getBaseContext(),"هنوز هیچ آیتمی پسند نشده است", Toast.LENGTH_LONG);
			toast.show();
			refreshDisplay();
		} else {
		books = db.findFAVContacts();
		refreshDisplay();
		}
		
		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_title.setTypeface(font_main);

	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l,v,position,id);
		// position indexes books, so books must always be the list the current adapter was built
		// from; refreshDisplay follows every reassignment.
		DroidContent book = books.get(position);
		// Passing DroidContent as an extra requires it to be Serializable or Parcelable, and the
		// key must match the one the receiving activity reads.
		Intent next = new Intent(this,ShowChapter.class);
		// show the selected item in detail
		next.putExtra("This Sub", book);
		startActivity(next);
	}

	/**
	 * Builds a new adapter over the current books and replaces the list's adapter, keeping click
	 * positions and displayed rows on the same list.
	 */
	public void refreshDisplay() {
		ArrayAdapter<DroidContent> adapter = new BookAdapter(this, books);
		setListAdapter(adapter);
	}

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // This runs after onStart and before onResume, so the saved state is ready when onResume
        // rebuilds the list.
        super.onRestoreInstanceState(state);
        // Retrieve list state
        mListState = state.getParcelable(LIST_STATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Re-reading here makes favourites changed on another screen appear on return.
		books = db.findFAVContacts();
		refreshDisplay();
        // The position is applied after refreshDisplay, so it lands on the new adapter rather than
        // being replaced with it.
        if (mListState != null)
            lst.onRestoreInstanceState(mListState);
        mListState = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Also kept in mListState, besides going into the bundle.
        mListState = lst.onSaveInstanceState();
        state.putParcelable(LIST_STATE, mListState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the DBAdapter opened in onCreate.
        db.close();
    }

}
