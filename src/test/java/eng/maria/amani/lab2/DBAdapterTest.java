/*
 * Checks DBAdapter's queries against the rows of the bundled database. Before each test,
 * FirstRun.start copies that database in place and a new adapter is opened on it. The expected
 * counts and titles come from that bundled data. The favourite test expects no favourites at the
 * start, so it depends on this fresh copy.
 */
package eng.maria.amani.lab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
	DBAdapter db;

	@Before
	public void openBundledData() throws Exception {
		// Must run before open: MainActivity is what copies the database file to the path the
		// adapter opens.
		FirstRun.start();
		db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@Test
	public void chaptersSectionsAndContentComeFromTheBundledRows() {
		// Chapter 1 has two sub-chapters and chapter 17 has one; chapter 18 has none, so 17 is the
		// last.
		List<DroidContent> subs = db.getSubChapter(1);
		assertEquals(2, subs.size());
		assertEquals("بخش ۱.۱", subs.get(0).getTitle());
		assertEquals(1, db.getSubChapter(17).size());
		assertEquals(0, db.getSubChapter(18).size());

		assertEquals(4, db.getSection(1).size());
		Cursor c = db.getContent(1);
		assertEquals(4, c.getCount());
		// getString is called with no move first, so the cursor from getContent is already on its
		// first row.
		assertEquals("بند نخست بخش ۱.۱", c.getString(c.getColumnIndex(DBAdapter.KEY_TEXT)));
		c.close();
		assertEquals("بخش ۲.۱", db.getContact(7).getTitle());
	}

	@Test
	public void findContactsMatchesInsideTheNamedColumn() {
		assertEquals(2, db.findContacts("تصویر", DBAdapter.KEY_TEXT).size());
		// The word occurs in two text values and in no title, so the column argument alone decides
		// the match.
		assertEquals(0, db.findContacts("تصویر", DBAdapter.KEY_TITLE).size());
		// 18 of the 38 rows have a title holding this word.
		assertEquals(18, db.findContacts("بخش", DBAdapter.KEY_TITLE).size());
	}

	@Test
	public void updateContactWritesTheFavouriteFlagByID() {
		assertTrue(db.findFAVContacts().isEmpty());
		DroidContent row = db.getContact(5);
		row.setFav(1);
		assertTrue(db.updateContact(row));
		assertEquals(5, db.findFAVContacts().get(0).getID());
		// Writing the favourite flag leaves the row's text as it was.
		assertEquals("بند نخست بخش ۱.۲", db.getContact(5).getText());

		row.setID(999);
		// An ID that matches no row makes updateContact return false.
		assertFalse(db.updateContact(row));
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void getContactOfAMissingIdThrows() {
		db.getContact(999);
	}
}
