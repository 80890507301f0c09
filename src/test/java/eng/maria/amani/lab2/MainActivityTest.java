/*
 * Drives MainActivity under Robolectric. It checks the home screen's background and shared font,
 * and checks that each entry button starts the matching screen. It checks that a first run copies
 * all 38 bundled rows, and that each of the 17 chapter items passes its chapter number and label
 * on. One test follows a whole path: from the home screen to Subchapter, then to ShowChapter,
 * where a favourite is toggled, and back to Subchapter, whose reloaded list shows the mark. The
 * last test shows that, when only the web intent can be resolved, the store link falls back to it
 * with an error toast.
 */
package eng.maria.amani.lab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Looks an id up by name, so the loops can reach main_text_0 to main_text_16. The package is
	 * fixed to the app's own.
	 */
	static int id(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "eng.maria.amani.lab2");
	}

	@Test
	public void homeShowsTheChaptersAndOpensEachEntry() throws Exception {
		// No FirstRun.start here, so this test covers only the views and not the database.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.bg, shadowOf(main.findViewById(R.id.main_root_layout).getBackground()).getCreatedFromResId());
		Typeface font = ((TextView) main.findViewById(R.id.main_text_0)).getTypeface();
		// The NotSame check shows a custom font was loaded. The Same checks in the loop show that
		// all 17 labels share that one Typeface object.
		assertNotSame(Typeface.DEFAULT, font);
		for (int i = 0; i < 17; i++) {
			TextView label = main.findViewById(id("main_text_" + i));
			assertFalse(label.getText().toString().isEmpty());
			assertSame(font, label.getTypeface());
		}
		// The two arrays are parallel: the button at index i must start the class at index i.
		int[] entries = { R.id.main_search, R.id.main_fav, R.id.main_settings, R.id.main_about };
		Class<?>[] screens = { Search.class, Fav.class, Settings.class, About.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			// getNextStartedActivity consumes the intent, so each turn of the loop sees only the
			// intent from its own click.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void firstRunCopiesTheBundledDatabase() throws Exception {
		FirstRun.start();
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		assertEquals(38, db.getAllContacts().size());
		assertEquals("بخش ۱.۱", db.getContact(1).getTitle());
	}

	@Test
	public void chapterItemOpensItsSubChaptersWithTheirFavouriteMarks() throws Exception {
		MainActivity main = FirstRun.start();
		for (int i = 0; i < 17; i++) {
			main.findViewById(id("main_item_" + i)).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			// Chapter numbers are the item index plus one; item 0 gives chapter 1. A result of 0
			// would mean the extra is missing.
			assertEquals(i + 1, next.getIntExtra("This chapter", 0));
			assertEquals(((TextView) main.findViewById(id("main_text_" + i))).getText(), next.getStringExtra("This tvText"));
		}
		main.findViewById(R.id.main_item_0).performClick();
		// The controller is kept so that Subchapter can be paused and resumed after the favourite
		// is changed.
		ActivityController<Subchapter> controller = Robolectric.buildActivity(Subchapter.class, shadowOf(main).getNextStartedActivity()).setup();
		Subchapter sub = controller.get();
		assertEquals(((TextView) main.findViewById(R.id.main_text_0)).getText(), ((TextView) sub.findViewById(R.id.sub_title)).getText());
		assertEquals(2, sub.getListAdapter().getCount());
		assertEquals("بخش ۱.۲", ((DroidContent) sub.getListAdapter().getItem(1)).getTitle());

		sub.getListView().performItemClick(null, 1, 0);
		Intent show = shadowOf(sub).getNextStartedActivity();
		assertEquals(ShowChapter.class.getName(), show.getComponent().getClassName());
		// Row 1 of chapter 1 is the row with ID 5.
		assertEquals(5, ((DroidContent) show.getSerializableExtra("This Sub")).getID());
		ActivityController<ShowChapter> chapter = Robolectric.buildActivity(ShowChapter.class, show).setup();
		chapter.get().findViewById(R.id.show_fav).performClick();
		// The favourite is written when ShowChapter pauses. Pausing and resuming Subchapter then
		// reloads its list in onResume, so the mark shows up there.
		chapter.pause();
		controller.pause().resume();
		assertEquals(1, ((DroidContent) sub.getListAdapter().getItem(1)).getFav());
	}

	@Test
	public void otherAppsFallsBackToTheWebPageWithoutTheStoreApp() throws Exception {
		// With activity checking on, starting an intent that no activity resolves fails. Only the
		// web intent registered below resolves, so the store app intent fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/developer/example-author-two"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_bazar).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Taps the dialog entry with the id dlg_lo_2. The test then expects the store error toast
		// and the web intent.
		dialog.findViewById(R.id.dlg_lo_2).performClick();
		assertEquals(main.getString(R.string.bazaarInsError), ShadowToast.getTextOfLatestToast());
		// Only the data Uri is compared.
		assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
	}
}
