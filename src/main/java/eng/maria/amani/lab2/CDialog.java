/*
 * A dialog with three tappable panels, each tied to a fixed id for a developer or group page in an
 * app store. onCreate wires the panels, and onClick maps the tapped panel to its id. app_panel
 * first tries the store app's own URI scheme, limited to that app's package. On any exception it
 * shows a toast and opens the matching web page instead, starting both intents through the owning
 * Activity.
 */
package eng.maria.amani.lab2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class CDialog extends Dialog implements android.view.View.OnClickListener {
	/**
	 * Intents are started through this Activity, since a Dialog has no startActivity of its own.
	 */
	public Activity a;
	String url1, url2, url3;

	public CDialog(Activity act) {
		super(act);
		this.a = act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_app);

		RelativeLayout ll_1 = (RelativeLayout) findViewById(R.id.dlg_lo_1);
		RelativeLayout ll_2 = (RelativeLayout) findViewById(R.id.dlg_lo_2);
		RelativeLayout ll_3 = (RelativeLayout) findViewById(R.id.dlg_lo_3);

		url1 = "example-author-one";// developer ids on Cafebazaar
		url2 = "example-author-two";
		url3 = "example-group";
		
		// All three panels share this one listener; onClick tells them apart by view id.
		ll_1.setOnClickListener(this);
		ll_2.setOnClickListener(this);
		ll_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click from any other view matches no case and does nothing.
		switch (v.getId()) {
		case R.id.dlg_lo_1:
			app_panel(url1);
			break;
		case R.id.dlg_lo_2:
			app_panel(url2);
			break;
		case R.id.dlg_lo_3:
			app_panel(url3);
			break;
		}
	}

	public void app_panel(String url){
		String bazaar_prefix = "bazaar://collection?slug=by_author&aid=";
		// Both URIs are a prefix followed by the same id. For "example-group" the app URI is
		// bazaar_prefix + "example-group", and the fallback is general_prefix + "example-group".
		String general_prefix = "http://cafebazaar.ir/developer/";
		
		final Intent action_view_intent = new Intent (Intent.ACTION_VIEW);
		final Intent general_view_intent = new Intent (Intent.ACTION_VIEW);
		
		try {
  			action_view_intent.setData(Uri.parse(bazaar_prefix+url));
  			// setPackage limits resolution to that one app. If it is not installed, startActivity
  			// throws and the catch below takes the web route.
  			action_view_intent.setPackage("com.farsitel.bazaar");
  			a.startActivity(action_view_intent);
		} catch (final Exception e) {
			Toast.makeText(getContext(), R.string.bazaarInsError, Toast.LENGTH_SHORT).show();
			general_view_intent.setData(Uri.parse(general_prefix+url));
  			// This second start is outside any try, so a failure here propagates out of onClick.
  			a.startActivity(general_view_intent);
		}
	}
	
}
