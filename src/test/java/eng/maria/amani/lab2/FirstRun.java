package eng.maria.amani.lab2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts MainActivity as on a device's first run. MainActivity copies Mydb to the device path
 * /data/data/<package>/databases/TableMate, so that path is linked to this test's data folder
 * while it runs (CI runs as root).
 */
class FirstRun {
	static MainActivity start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Path link = Paths.get("/data/data", app.getPackageName());
		Files.createDirectories(link.getParent());
		// A link left by an earlier failed run would make createSymbolicLink fail.
		Files.deleteIfExists(link);
		// The link points into the test's data folder, where DBAdapter opens the copy.
		Files.createSymbolicLink(link, app.getDataDir().toPath());
		try {
			return Robolectric.buildActivity(MainActivity.class).setup().get();
		} finally {
			// Removed even when setup throws, so the next start begins clean.
			Files.delete(link);
		}
	}

	/** Taps chapter item N on the home screen, then row R of its Subchapter: ShowChapter's intent. */
	static Intent openSubChapter(int item, int row) throws Exception {
		MainActivity main = start();
		main.findViewById(main.getResources().getIdentifier("main_item_" + item, "id", main.getPackageName())).performClick();
		Subchapter sub = Robolectric.buildActivity(Subchapter.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// A null view is enough, as the list click uses only the position.
		sub.getListView().performItemClick(null, row, 0);
		return shadowOf(sub).getNextStartedActivity();
	}
}
