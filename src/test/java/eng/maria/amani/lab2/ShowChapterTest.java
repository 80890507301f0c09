/*
 * Checks what ShowChapter shows and does for the first sub-chapter of chapter 1. @Before reaches
 * that row through the real home and Subchapter screens and keeps the resulting intent. That row
 * has four content rows, with images in slots 2 and 4, so slots 1 to 4 are visible and slots 5 to
 * 30 are hidden. The tests cover: the default 20 sp text and keep-screen-on flag; a tapped image
 * opening in a zoom dialog run by mAttacher; a favourite toggle saved on pause and then listed or
 * dropped by Fav; the share chooser's text; and settings saved by the Settings screen changing
 * size, font and back light here.
 */
package eng.maria.amani.lab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DroidContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowChapterTest {
	/**
	 * Recorded once per test and reused, so every ShowChapter built in a test gets the same row.
	 */
	Intent sub;

	@Before
	public void openFirstSubChapter() throws Exception {
		sub = FirstRun.openSubChapter(0, 0);
	}

	/**
	 * Builds names such as show_txt1 or show_layout30 (no underscore before the number) and
	 * resolves them through MainActivityTest.id.
	 */
	static View slot(ShowChapter show, String view, int n) {
		return show.findViewById(MainActivityTest.id(view + n));
	}

	@Test
	public void showsTheTitleAndFilledSlotsAndHidesTheEmptyOnes() {
		ShowChapter show = Robolectric.buildActivity(ShowChapter.class, sub).setup().get();
		assertEquals("بخش ۱.۱", ((TextView) show.findViewById(R.id.show_chapTitle)).getText().toString());
		assertEquals("بند نخست بخش ۱.۱", ((TextView) slot(show, "show_txt", 1)).getText().toString());
		assertEquals("بند چهارم با تصویر بخش ۱.۱", ((TextView) slot(show, "show_txt", 4)).getText().toString());
		// Expected image visibility for slots 1 to 4; only the rows in slots 2 and 4 have an
		// image.
		int[] images = { View.GONE, View.VISIBLE, View.GONE, View.VISIBLE };
		for (int n = 1; n <= 4; n++) {
			assertEquals(View.VISIBLE, slot(show, "show_layout", n).getVisibility());
			assertEquals(images[n - 1], slot(show, "show_img", n).getVisibility());
		}
		assertEquals(R.drawable.pic2, shadowOf(((ImageView) slot(show, "show_img", 4)).getDrawable()).getCreatedFromResId());
		// Every slot past the four content rows is hidden.
		for (int n = 5; n <= 30; n++)
			assertEquals(View.GONE, slot(show, "show_layout", n).getVisibility());
		TextView text = (TextView) slot(show, "show_txt", 1);
		// The default size of 20 is turned from sp into pixels with the display metrics and
		// compared within 0.01 px.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, show.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
		// The back light default of true leaves FLAG_KEEP_SCREEN_ON set.
		assertNotEquals(0, show.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void tappedImageOpensInTheZoomDialog() {
		ShowChapter show = Robolectric.buildActivity(ShowChapter.class, sub).setup().get();
		slot(show, "show_img", 2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView image = show.mAttacher.getImageView();
		// The zoom image's root is the dialog's decor view, so the image is shown in the dialog
		// and not in the activity.
		assertSame(dialog.getWindow().getDecorView(), image.getRootView());
		ShadowLooper.idleMainLooper();
		// After layout has run, the displayed image is exactly as wide as its view.
		assertEquals(image.getWidth(), show.mAttacher.getDisplayRect().width(), 0.01);
		// Slot 2 shows pic1, while slot 4 shows pic2.
		assertEquals(R.drawable.pic1, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void toggledFavouriteIsSavedOnPauseAndListedInFav() {
		// Fav is started first, with no intent. Its pause and resume below make onResume reload
		// the list after each save.
		ActivityController<Fav> favs = Robolectric.buildActivity(Fav.class).setup();
		ActivityController<ShowChapter> controller = Robolectric.buildActivity(ShowChapter.class, sub).setup();
		ImageView heart = controller.get().findViewById(R.id.show_fav);
		heart.performClick();
		// The heart drawable changes at once on the click, before anything is written.
		assertEquals(R.drawable.isfav, shadowOf(heart.getDrawable()).getCreatedFromResId());
		controller.pause();

		Fav fav = favs.pause().resume().get();
		assertEquals(1, fav.getListAdapter().getCount());
		fav.getListView().performItemClick(null, 0, 0);
		DroidContent row = (DroidContent) shadowOf(fav).getNextStartedActivity().getSerializableExtra("This Sub");
		assertEquals("بخش ۱.۱", row.getTitle());

		heart.performClick();
		assertEquals(R.drawable.notfav, shadowOf(heart.getDrawable()).getCreatedFromResId());
		// The controller is already paused, so it has to be resumed before a second pause can
		// write the cleared flag.
		controller.resume().pause();
		assertEquals(0, favs.pause().resume().get().getListAdapter().getCount());
	}

	@Test
	public void shareSendsTheTitleAndTextsThroughAChooser() {
		ShowChapter show = Robolectric.buildActivity(ShowChapter.class, sub).setup().get();
		show.findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text is the title followed by the texts, each joined by a blank line;
		// startsWith allows for the texts that come after.
		assertTrue(text.startsWith("بخش ۱.۱\n\nبند نخست بخش ۱.۱\n\nبند دوم با تصویر بخش ۱.۱"));
		// The text of R.string.test never appears in what is shared.
		assertFalse(text.contains(show.getString(R.string.test)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedSettingsChangeWhatShowChapterShows() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((SeekBar) settings.findViewById(R.id.settings_size)).setProgress(30);
		((CheckBox) settings.findViewById(R.id.settings_light)).setChecked(false);
		((Spinner) settings.findViewById(R.id.settings_font)).setSelection(1);
		// Runs the spinner's queued selection callback, so the font is saved before ShowChapter
		// reads it.
		ShadowLooper.idleMainLooper();

		ShowChapter show = Robolectric.buildActivity(ShowChapter.class, sub).setup().get();
		TextView text = (TextView) slot(show, "show_txt", 1);
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, show.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
		// The font at spinner position 1 loads as a bold typeface.
		assertTrue(text.getTypeface().isBold());
		// With the back light off, FLAG_KEEP_SCREEN_ON is not set.
		assertEquals(0, show.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A new Settings reads back the three values that were saved, showing they persist.
		Settings again = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals(30, ((SeekBar) again.findViewById(R.id.settings_size)).getProgress());
		assertFalse(((CheckBox) again.findViewById(R.id.settings_light)).isChecked());
		assertEquals(1, ((Spinner) again.findViewById(R.id.settings_font)).getSelectedItemPosition());
	}
}
