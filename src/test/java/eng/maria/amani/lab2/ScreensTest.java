/*
 * Runs each screen reached from MainActivity's buttons, starting from a fresh first run so that
 * the bundled database is in place. The search helper opens Search from the home button, types a
 * word and taps search, and returns the activity so a test can read its adapter and toasts. The
 * tests cover: a search that opens its single match; the toasts for a blank word and for no match;
 * Fav's toast when it is empty, and its scroll position surviving a recreate; and About's texts
 * and its store intent.
 */
package eng.maria.amani.lab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Set by FirstRun.start, which also puts the database in place for Search and Fav to query.
	 */
	MainActivity main;

	@Before
	public void firstRun() throws Exception {
		main = FirstRun.start();
	}

	/**
	 * Each call builds a new Search from the home button's intent, so results from an earlier call
	 * never carry over.
	 */
	Search search(String word) {
		main.findViewById(R.id.main_search).performClick();
		Search search = Robolectric.buildActivity(Search.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.search_word)).setText(word);
		search.findViewById(R.id.search_btn).performClick();
		return search;
	}

	@Test
	public void searchListsTitlesHoldingTheWordAndOpensOne() {
		// Only one title holds this word; the check after the tap shows it is "بخش ۱.۲".
		Search search = search("۱.۲");
		assertEquals(1, search.getListAdapter().getCount());
		search.getListView().performItemClick(null, 0, 0);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(ShowChapter.class.getName(), next.getComponent().getClassName());
		assertEquals("بخش ۱.۲", ((DroidContent) next.getSerializableExtra("This Sub")).getTitle());
	}

	@Test
	public void searchToastsOnAnEmptyFieldAndOnNoMatch() {
		Search search = search(" ");
		assertEquals(main.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
		// A blank word returns before any adapter is set, so none exists.
		assertNull(search.getListAdapter());
		search = search("نیست");
		assertEquals(main.getString(R.string.search_none), ShadowToast.getTextOfLatestToast());
		// A word with no match still installs an adapter, which is empty.
		assertEquals(0, search.getListAdapter().getCount());
	}

	@Test
	public void favToastsWhenEmptyAndKeepsItsScrollPosition() {
		main.findViewById(R.id.main_fav).performClick();
		Intent favIntent = shadowOf(main).getNextStartedActivity();
		Robolectric.buildActivity(Fav.class, favIntent).setup();
		// The empty-list toast is compared with a literal, not a string resource.
		assertEquals("هنوز هیچ آیتمی پسند نشده است", ShadowToast.getTextOfLatestToast());

		DBAdapter db = new DBAdapter(main).open();
		// Marks every titled row, 18 in all, as a favourite so that the list is long enough to
		// scroll to position 10.
		for (DroidContent row : db.findContacts("بخش", DBAdapter.KEY_TITLE)) {
			row.setFav(1);
			db.updateContact(row);
		}
		ActivityController<Fav> controller = Robolectric.buildActivity(Fav.class, favIntent).setup();
		ListView list = controller.get().getListView();
		list.setSelection(10);
		// Idling lets layout apply the selection before the recreate. The second idle lets the
		// restored position apply.
		ShadowLooper.idleMainLooper();
		controller.recreate();
		ShadowLooper.idleMainLooper();
		assertEquals(10, controller.get().getListView().getFirstVisiblePosition());
	}

	@Test
	public void aboutShowsNameAndVersionAndOpensTheStorePage() {
		main.findViewById(R.id.main_about).performClick();
		About about = Robolectric.buildActivity(About.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(main.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_appname)).getText().toString());
		assertEquals("v 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
		about.findViewById(R.id.about_bazar).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store page address is built with the app's package name and a language parameter.
		assertEquals("http://cafebazaar.ir/app/eng.maria.amani.lab2/?l=fa", store.getDataString());
	}
}
