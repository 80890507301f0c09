/*
 * Shows an about screen built from the installed package: the app label, the version name prefixed
 * with "v ", and a button that opens the app's store page through a view intent. All of the work
 * happens in onCreate. The static getApplicationName helper resolves the label for whatever
 * Context it is given, and the label view gets the font named in resources.
 */
package eng.maria.amani.lab2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class About extends ActionBarActivity {

	Context c;
	/**
	 * Stays null if the package lookup below throws, and then ver is never assigned either.
	 */
	String versionName = null;
	/**
	 * Display form of the version. For versionName "1.2" it becomes "v 1.2"; it stays null when
	 * the lookup fails, and the version view is given that null.
	 */
	String ver;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		final TextView tv_version = (TextView) findViewById(R.id.about_version);
		final TextView tv_appname = (TextView) findViewById(R.id.about_appname);
		Button btn_bazar = (Button) findViewById(R.id.about_bazar);
		LinearLayout layout = (LinearLayout) findViewById(R.id.about_root_layout);
		
		c = getBaseContext();
		tv_appname.setText(getApplicationName(c));
		
		try {
		    // Flags 0 asks for no extra package data; versionName is the manifest's version name
		    // for this app's own package.
		    versionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		    ver = "v "+ versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		}
		tv_version.setText(ver);
		
		btn_bazar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page address is built from the runtime package name, so it follows whatever
				// package the app is installed under. ACTION_VIEW lets the system choose an app
				// that can open the http link.
				String url_bazar = "http://cafebazaar.ir/app/"+getBaseContext().getPackageName()+"/?l=fa";
				Intent intent_main_bazar = new Intent(Intent.ACTION_VIEW);
				intent_main_bazar.setData(Uri.parse(url_bazar));
				startActivity(intent_main_bazar);
			}
			
		});


		// The font file name is kept as a string resource and loaded from assets; only the app
		// name view uses it here.
		String fontName = getResources().getString(R.string.strings_fontName);
		Typeface font_main = Typeface.createFromAsset(getAssets(), fontName);
		tv_appname.setTypeface(font_main);

	}
	
	public static String getApplicationName(Context context) {
        // labelRes is the resource id of the manifest label, and getString resolves it in the
        // context's current locale. This needs the label to be a string resource rather than a
        // literal.
        final int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
	}
	
}
