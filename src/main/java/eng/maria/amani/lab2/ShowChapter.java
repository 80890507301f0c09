/*
 * Shows one chapter of stored content as up to thirty stacked slots, each a LinearLayout holding a
 * TextView and an ImageView. onCreate reads text size, font and keep-screen-on from the "Settings"
 * preferences, takes the chapter object from the launching Intent, and calls getContent to fill
 * slot n from the n-th database row. It then hides unused texts, images and whole slots, builds
 * the plain-text share string from the visible texts, and wires the share, favourite and image
 * taps. Tapping an image opens dialogPopUp with a zoomable full-screen copy. The database handle
 * is closed in onPause, after the favourite flag is written back, and reopened in onResume.
 */
package eng.maria.amani.lab2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DBAdapter;
import eng.maria.amani.lab2.database.DroidContent;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity that also acts as the click listener for all thirty image views; onClick maps the
 * tapped view id to the drawable stored for that slot. The slot fields below are parallel sets:
 * slot n uses lo_Contentn, txt_Textn, iv_Imagen, contentIdn and arrImgID[n-1], and each step in
 * onCreate and getContent treats them by that same index.
 */
public class ShowChapter extends Activity implements android.view.View.OnClickListener{

	/**
	 * Chapter record passed in through the Intent under "This Sub"; supplies the title, the sub id
	 * used to query content, and the fav flag that the favourite button flips and onPause writes
	 * back.
	 */
	DroidContent book;
	/**
	 * Database adapter opened in onCreate and onResume and closed in onPause; getContent and
	 * updateContact are only called while it is open.
	 */
	DBAdapter db;
	/**
	 * Base context captured in onCreate before getContent runs, because getContent resolves
	 * drawable names through it and the share handler reads the app label from it.
	 */
	Context context;
	/**
	 * Preferences file "Settings", read once in onCreate for size, backlight and font.
	 */
	SharedPreferences pref;
	/**
	 * Text size read from the "Size" key, 20 when absent, applied to all thirty text views.
	 */
	int size;
	/**
	 * When true (the default), the window keeps the screen on while this activity is shown.
	 */
	boolean backLight;
	/**
	 * Asset font name without extension; ".ttf" is appended when the typeface is loaded from
	 * assets.
	 */
	String font;
	/**
	 * Typeface built from the font asset and shared by all thirty text views.
	 */
	Typeface app_font;
	/**
	 * Zoom helper for the most recent pop-up image; each call to dialogPopUp replaces it.
	 */
	PhotoViewAttacher mAttacher;
	/**
	 * Plain text sent by the share button, built in onCreate from every slot text that stays
	 * visible.
	 */
	private String shareStr;
	/**
	 * Sentinel drawable id. Every contentId field starts at this value, and a slot whose field
	 * still equals it after getContent is treated as having no image.
	 */
	int noContentId = 0;
	/**
	 * One marker per slot. getContent replaces a marker with the slot ImageView's view id when its
	 * row names an image; only the comparison with noContentId matters, not the stored value
	 * itself.
	 */
	int contentId1 = 0, contentId2 = 0, contentId3 = 0, contentId4 = 0,
			contentId5 = 0, contentId6 = 0, contentId7 = 0, contentId8 = 0,
			contentId9 = 0, contentId10 = 0, contentId11 = 0, contentId12 = 0,
			contentId13 = 0, contentId14 = 0, contentId15 = 0, contentId16 = 0,
			contentId17 = 0, contentId18 = 0, contentId19 = 0, contentId20 = 0,
			contentId21 = 0, contentId22 = 0, contentId23 = 0, contentId24 = 0,
			contentId25 = 0, contentId26 = 0, contentId27 = 0, contentId28 = 0,
			contentId29 = 0, contentId30 = 0;
	/**
	 * Drawable resource ids per slot, index n-1 for slot n, filled by getContent and read by
	 * onClick to choose what dialogPopUp shows. Slots that never get an image keep the array
	 * default of 0.
	 */
	int[] arrImgID;

	/**
	 * Row containers for the thirty slots; a container is hidden only when both its text and its
	 * image are hidden.
	 */
	LinearLayout lo_Content1, lo_Content2, lo_Content3, lo_Content4,
			lo_Content5, lo_Content6, lo_Content7, lo_Content8, lo_Content9,
			lo_Content10, lo_Content11, lo_Content12, lo_Content13,
			lo_Content14, lo_Content15, lo_Content16, lo_Content17,
			lo_Content18, lo_Content19, lo_Content20, lo_Content21,
			lo_Content22, lo_Content23, lo_Content24, lo_Content25,
			lo_Content26, lo_Content27, lo_Content28, lo_Content29,
			lo_Content30;

	/**
	 * Text views for the thirty slots, each made scrollable and given the shared font and size.
	 */
	TextView txt_Text1, txt_Text2, txt_Text3, txt_Text4, txt_Text5, txt_Text6,
			txt_Text7, txt_Text8, txt_Text9, txt_Text10, txt_Text11,
			txt_Text12, txt_Text13, txt_Text14, txt_Text15, txt_Text16,
			txt_Text17, txt_Text18, txt_Text19, txt_Text20, txt_Text21,
			txt_Text22, txt_Text23, txt_Text24, txt_Text25, txt_Text26,
			txt_Text27, txt_Text28, txt_Text29, txt_Text30;

	/**
	 * Image views for the thirty slots; all of them get this activity as click listener, and those
	 * without an image are set to GONE.
	 */
	ImageView iv_Image1, iv_Image2, iv_Image3, iv_Image4, iv_Image5, iv_Image6,
			iv_Image7, iv_Image8, iv_Image9, iv_Image10, iv_Image11,
			iv_Image12, iv_Image13, iv_Image14, iv_Image15, iv_Image16,
			iv_Image17, iv_Image18, iv_Image19, iv_Image20, iv_Image21,
			iv_Image22, iv_Image23, iv_Image24, iv_Image25, iv_Image26,
			iv_Image27, iv_Image28, iv_Image29, iv_Image30;

	/**
	 * Builds the whole screen in a fixed order: reset markers, find views, apply settings, load
	 * the chapter, fill the slots, then run the hiding passes and attach listeners. getContent
	 * must come after the views, context, db and book are set, and the hiding passes must come
	 * after getContent because they read what it filled in.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_chapter);
		shareStr = "";
		// Thirty entries, one per slot; getContent writes index counter-1, so counter 1 to 30 maps
		// to 0 to 29.
		arrImgID = new int[30];
		// The sentinel is taken from a real drawable id so it can be compared directly with the
		// marker fields below.
		noContentId = R.drawable.logo_about;
		// Reset all thirty markers to "no image" before getContent; a slot whose row has no image
		// name keeps this value and its image view is hidden later.
		contentId1 = noContentId;
		contentId2 = noContentId;
		contentId3 = noContentId;
		contentId4 = noContentId;
		contentId5 = noContentId;
		contentId6 = noContentId;
		contentId7 = noContentId;
		contentId8 = noContentId;
		contentId9 = noContentId;
		contentId10 = noContentId;
		contentId11 = noContentId;
		contentId12 = noContentId;
		contentId13 = noContentId;
		contentId14 = noContentId;
		contentId15 = noContentId;
		contentId16 = noContentId;
		contentId17 = noContentId;
		contentId18 = noContentId;
		contentId19 = noContentId;
		contentId20 = noContentId;
		contentId21 = noContentId;
		contentId22 = noContentId;
		contentId23 = noContentId;
		contentId24 = noContentId;
		contentId25 = noContentId;
		contentId26 = noContentId;
		contentId27 = noContentId;
		contentId28 = noContentId;
		contentId29 = noContentId;
		contentId30 = noContentId;
		// Title, favourite and share views are locals; the anonymous listeners below capture the
		// two image views, so they only live as long as the layout does.
		TextView txt_Title = (TextView) findViewById(R.id.show_chapTitle);
		ImageView iv_fav = (ImageView) findViewById(R.id.show_fav);
		ImageView iv_share = (ImageView) findViewById(R.id.show_share);
		// --- Text and Image Views --- //
		lo_Content1 = (LinearLayout) findViewById(R.id.show_layout1);
		txt_Text1 = (TextView) findViewById(R.id.show_txt1);
		iv_Image1 = (ImageView) findViewById(R.id.show_img1);
		lo_Content2 = (LinearLayout) findViewById(R.id.show_layout2);
		txt_Text2 = (TextView) findViewById(R.id.show_txt2);
		iv_Image2 = (ImageView) findViewById(R.id.show_img2);
		lo_Content3 = (LinearLayout) findViewById(R.id.show_layout3);
		txt_Text3 = (TextView) findViewById(R.id.show_txt3);
		iv_Image3 = (ImageView) findViewById(R.id.show_img3);
		lo_Content4 = (LinearLayout) findViewById(R.id.show_layout4);
		txt_Text4 = (TextView) findViewById(R.id.show_txt4);
		iv_Image4 = (ImageView) findViewById(R.id.show_img4);
		lo_Content5 = (LinearLayout) findViewById(R.id.show_layout5);
		txt_Text5 = (TextView) findViewById(R.id.show_txt5);
		iv_Image5 = (ImageView) findViewById(R.id.show_img5);
		lo_Content6 = (LinearLayout) findViewById(R.id.show_layout6);
		txt_Text6 = (TextView) findViewById(R.id.show_txt6);
		iv_Image6 = (ImageView) findViewById(R.id.show_img6);
		lo_Content7 = (LinearLayout) findViewById(R.id.show_layout7);
		txt_Text7 = (TextView) findViewById(R.id.show_txt7);
		iv_Image7 = (ImageView) findViewById(R.id.show_img7);
		lo_Content8 = (LinearLayout) findViewById(R.id.show_layout8);
		txt_Text8 = (TextView) findViewById(R.id.show_txt8);
		iv_Image8 = (ImageView) findViewById(R.id.show_img8);
		lo_Content9 = (LinearLayout) findViewById(R.id.show_layout9);
		txt_Text9 = (TextView) findViewById(R.id.show_txt9);
		iv_Image9 = (ImageView) findViewById(R.id.show_img9);
		lo_Content10 = (LinearLayout) findViewById(R.id.show_layout10);
		txt_Text10 = (TextView) findViewById(R.id.show_txt10);
		iv_Image10 = (ImageView) findViewById(R.id.show_img10);
		lo_Content11 = (LinearLayout) findViewById(R.id.show_layout11);
		txt_Text11 = (TextView) findViewById(R.id.show_txt11);
		iv_Image11 = (ImageView) findViewById(R.id.show_img11);
		lo_Content12 = (LinearLayout) findViewById(R.id.show_layout12);
		txt_Text12 = (TextView) findViewById(R.id.show_txt12);
		iv_Image12 = (ImageView) findViewById(R.id.show_img12);
		lo_Content13 = (LinearLayout) findViewById(R.id.show_layout13);
		txt_Text13 = (TextView) findViewById(R.id.show_txt13);
		iv_Image13 = (ImageView) findViewById(R.id.show_img13);
		lo_Content14 = (LinearLayout) findViewById(R.id.show_layout14);
		txt_Text14 = (TextView) findViewById(R.id.show_txt14);
		iv_Image14 = (ImageView) findViewById(R.id.show_img14);
		lo_Content15 = (LinearLayout) findViewById(R.id.show_layout15);
		txt_Text15 = (TextView) findViewById(R.id.show_txt15);
		iv_Image15 = (ImageView) findViewById(R.id.show_img15);
		lo_Content16 = (LinearLayout) findViewById(R.id.show_layout16);
		txt_Text16 = (TextView) findViewById(R.id.show_txt16);
		iv_Image16 = (ImageView) findViewById(R.id.show_img16);
		lo_Content17 = (LinearLayout) findViewById(R.id.show_layout17);
		txt_Text17 = (TextView) findViewById(R.id.show_txt17);
		iv_Image17 = (ImageView) findViewById(R.id.show_img17);
		lo_Content18 = (LinearLayout) findViewById(R.id.show_layout18);
		txt_Text18 = (TextView) findViewById(R.id.show_txt18);
		iv_Image18 = (ImageView) findViewById(R.id.show_img18);
		lo_Content19 = (LinearLayout) findViewById(R.id.show_layout19);
		txt_Text19 = (TextView) findViewById(R.id.show_txt19);
		iv_Image19 = (ImageView) findViewById(R.id.show_img19);
		lo_Content20 = (LinearLayout) findViewById(R.id.show_layout20);
		txt_Text20 = (TextView) findViewById(R.id.show_txt20);
		iv_Image20 = (ImageView) findViewById(R.id.show_img20);
		lo_Content21 = (LinearLayout) findViewById(R.id.show_layout21);
		txt_Text21 = (TextView) findViewById(R.id.show_txt21);
		iv_Image21 = (ImageView) findViewById(R.id.show_img21);
		lo_Content22 = (LinearLayout) findViewById(R.id.show_layout22);
		txt_Text22 = (TextView) findViewById(R.id.show_txt22);
		iv_Image22 = (ImageView) findViewById(R.id.show_img22);
		lo_Content23 = (LinearLayout) findViewById(R.id.show_layout23);
		txt_Text23 = (TextView) findViewById(R.id.show_txt23);
		iv_Image23 = (ImageView) findViewById(R.id.show_img23);
		lo_Content24 = (LinearLayout) findViewById(R.id.show_layout24);
		txt_Text24 = (TextView) findViewById(R.id.show_txt24);
		iv_Image24 = (ImageView) findViewById(R.id.show_img24);
		lo_Content25 = (LinearLayout) findViewById(R.id.show_layout25);
		txt_Text25 = (TextView) findViewById(R.id.show_txt25);
		iv_Image25 = (ImageView) findViewById(R.id.show_img25);
		lo_Content26 = (LinearLayout) findViewById(R.id.show_layout26);
		txt_Text26 = (TextView) findViewById(R.id.show_txt26);
		iv_Image26 = (ImageView) findViewById(R.id.show_img26);
		lo_Content27 = (LinearLayout) findViewById(R.id.show_layout27);
		txt_Text27 = (TextView) findViewById(R.id.show_txt27);
		iv_Image27 = (ImageView) findViewById(R.id.show_img27);
		lo_Content28 = (LinearLayout) findViewById(R.id.show_layout28);
		txt_Text28 = (TextView) findViewById(R.id.show_txt28);
		iv_Image28 = (ImageView) findViewById(R.id.show_img28);
		lo_Content29 = (LinearLayout) findViewById(R.id.show_layout29);
		txt_Text29 = (TextView) findViewById(R.id.show_txt29);
		iv_Image29 = (ImageView) findViewById(R.id.show_img29);
		lo_Content30 = (LinearLayout) findViewById(R.id.show_layout30);
		txt_Text30 = (TextView) findViewById(R.id.show_txt30);
		iv_Image30 = (ImageView) findViewById(R.id.show_img30);

		// Each slot text gets its own ScrollingMovementMethod so text longer than the view's
		// height can be scrolled inside the view.
		txt_Text1.setMovementMethod(new ScrollingMovementMethod());
		txt_Text2.setMovementMethod(new ScrollingMovementMethod());
		txt_Text3.setMovementMethod(new ScrollingMovementMethod());
		txt_Text4.setMovementMethod(new ScrollingMovementMethod());
		txt_Text5.setMovementMethod(new ScrollingMovementMethod());
		txt_Text6.setMovementMethod(new ScrollingMovementMethod());
		txt_Text7.setMovementMethod(new ScrollingMovementMethod());
		txt_Text8.setMovementMethod(new ScrollingMovementMethod());
		txt_Text9.setMovementMethod(new ScrollingMovementMethod());
		txt_Text10.setMovementMethod(new ScrollingMovementMethod());
		txt_Text11.setMovementMethod(new ScrollingMovementMethod());
		txt_Text12.setMovementMethod(new ScrollingMovementMethod());
		txt_Text13.setMovementMethod(new ScrollingMovementMethod());
		txt_Text14.setMovementMethod(new ScrollingMovementMethod());
		txt_Text15.setMovementMethod(new ScrollingMovementMethod());
		txt_Text16.setMovementMethod(new ScrollingMovementMethod());
		txt_Text17.setMovementMethod(new ScrollingMovementMethod());
		txt_Text18.setMovementMethod(new ScrollingMovementMethod());
		txt_Text19.setMovementMethod(new ScrollingMovementMethod());
		txt_Text20.setMovementMethod(new ScrollingMovementMethod());
		txt_Text21.setMovementMethod(new ScrollingMovementMethod());
		txt_Text22.setMovementMethod(new ScrollingMovementMethod());
		txt_Text23.setMovementMethod(new ScrollingMovementMethod());
		txt_Text24.setMovementMethod(new ScrollingMovementMethod());
		txt_Text25.setMovementMethod(new ScrollingMovementMethod());
		txt_Text26.setMovementMethod(new ScrollingMovementMethod());
		txt_Text27.setMovementMethod(new ScrollingMovementMethod());
		txt_Text28.setMovementMethod(new ScrollingMovementMethod());
		txt_Text29.setMovementMethod(new ScrollingMovementMethod());
		txt_Text30.setMovementMethod(new ScrollingMovementMethod());

		// --- Set Font And Size --- //
		pref = getSharedPreferences("Settings", MODE_PRIVATE);
		// Only the 20 default is known here; any stored integer is passed unchanged to
		// setTextSize.
		size = pref.getInt("Size", 20);
		// Missing key counts as enabled, so a fresh install keeps the screen on.
		backLight = pref.getBoolean("Back Light", true);
		// The flag is added only, never cleared, and holds for this activity's window while it is
		// shown.
		if (backLight) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The font name becomes an asset file name, so with no stored value the file "Yekan.ttf"
		// must exist in assets.
		font = pref.getString("Font", "Yekan");
		// Loaded once and reused for all slots; the file name is built by appending ".ttf" to the
		// preference value.
		app_font = Typeface.createFromAsset(getAssets(), font + ".ttf");

		// --- Texts --- //
		txt_Text1.setTypeface(app_font);
		// setTextSize with a single float takes scaled pixels, so the stored size follows the
		// user's system font scale.
		txt_Text1.setTextSize(size);
		txt_Text2.setTypeface(app_font);
		txt_Text2.setTextSize(size);
		txt_Text3.setTypeface(app_font);
		txt_Text3.setTextSize(size);
		txt_Text4.setTypeface(app_font);
		txt_Text4.setTextSize(size);
		txt_Text5.setTypeface(app_font);
		txt_Text5.setTextSize(size);
		txt_Text6.setTypeface(app_font);
		txt_Text6.setTextSize(size);
		txt_Text7.setTypeface(app_font);
		txt_Text7.setTextSize(size);
		txt_Text8.setTypeface(app_font);
		txt_Text8.setTextSize(size);
		txt_Text9.setTypeface(app_font);
		txt_Text9.setTextSize(size);
		txt_Text10.setTypeface(app_font);
		txt_Text10.setTextSize(size);
		txt_Text11.setTypeface(app_font);
		txt_Text11.setTextSize(size);
		txt_Text12.setTypeface(app_font);
		txt_Text12.setTextSize(size);
		txt_Text13.setTypeface(app_font);
		txt_Text13.setTextSize(size);
		txt_Text14.setTypeface(app_font);
		txt_Text14.setTextSize(size);
		txt_Text15.setTypeface(app_font);
		txt_Text15.setTextSize(size);
		txt_Text16.setTypeface(app_font);
		txt_Text16.setTextSize(size);
		txt_Text17.setTypeface(app_font);
		txt_Text17.setTextSize(size);
		txt_Text18.setTypeface(app_font);
		txt_Text18.setTextSize(size);
		txt_Text19.setTypeface(app_font);
		txt_Text19.setTextSize(size);
		txt_Text20.setTypeface(app_font);
		txt_Text20.setTextSize(size);
		txt_Text21.setTypeface(app_font);
		txt_Text21.setTextSize(size);
		txt_Text22.setTypeface(app_font);
		txt_Text22.setTextSize(size);
		txt_Text23.setTypeface(app_font);
		txt_Text23.setTextSize(size);
		txt_Text24.setTypeface(app_font);
		txt_Text24.setTextSize(size);
		txt_Text25.setTypeface(app_font);
		txt_Text25.setTextSize(size);
		txt_Text26.setTypeface(app_font);
		txt_Text26.setTextSize(size);
		txt_Text27.setTypeface(app_font);
		txt_Text27.setTextSize(size);
		txt_Text28.setTypeface(app_font);
		txt_Text28.setTextSize(size);
		txt_Text29.setTypeface(app_font);
		txt_Text29.setTextSize(size);
		txt_Text30.setTypeface(app_font);
		txt_Text30.setTextSize(size);

		// getContent resolves drawables and the share handler reads the application label through
		// this context, so it must be set before either runs.
		context = getBaseContext();
		// The adapter is built from the base context and opened before the query in getContent.
		db = new DBAdapter(context);
		db.open();
		Intent i = getIntent();
		Bundle bundle = i.getExtras();
		// Precondition: the launching Intent must carry extras with a DroidContent under "This
		// Sub"; the cast and the title lookup rely on it.
		book = (DroidContent) bundle.get("This Sub");
		// The title shown here is also the first line and the subject of the shared text.
		txt_Title.setText(book.getTitle());

		// Fills slot n from the n-th content row of this chapter; the passes that follow judge
		// each slot by what getContent left in its text view and its marker field.
		getContent();

		// --- Share String --- //
		if (txt_Text1.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text1.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n" + txt_Text1.getText().toString();
		// A text equal to the R.string.test resource is hidden and left out of the share text, and
		// any other text is appended. The first slot is prefixed with one newline and later ones
		// with two, so visible texts A and B give "\nA\n\nB", while a hidden first slot followed
		// by B gives "\n\nB".
		if (txt_Text2.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text2.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text2.getText().toString();
		if (txt_Text3.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text3.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text3.getText().toString();
		if (txt_Text4.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text4.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text4.getText().toString();
		if (txt_Text5.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text5.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text5.getText().toString();
		if (txt_Text6.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text6.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text6.getText().toString();
		if (txt_Text7.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text7.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text7.getText().toString();
		if (txt_Text8.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text8.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text8.getText().toString();
		if (txt_Text9.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text9.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text9.getText().toString();
		if (txt_Text10.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text10.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text10.getText().toString();
		if (txt_Text11.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text11.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text11.getText().toString();
		if (txt_Text12.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text12.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text12.getText().toString();
		if (txt_Text13.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text13.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text13.getText().toString();
		if (txt_Text14.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text14.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text14.getText().toString();
		if (txt_Text15.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text15.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text15.getText().toString();
		if (txt_Text16.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text16.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text16.getText().toString();
		if (txt_Text17.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text17.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text17.getText().toString();
		if (txt_Text18.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text18.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text18.getText().toString();
		if (txt_Text19.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text19.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text19.getText().toString();
		if (txt_Text20.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text20.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text20.getText().toString();
		if (txt_Text21.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text21.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text21.getText().toString();
		if (txt_Text22.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text22.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text22.getText().toString();
		if (txt_Text23.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text23.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text23.getText().toString();
		if (txt_Text24.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text24.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text24.getText().toString();
		if (txt_Text25.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text25.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text25.getText().toString();
		if (txt_Text26.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text26.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text26.getText().toString();
		if (txt_Text27.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text27.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text27.getText().toString();
		if (txt_Text28.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text28.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text28.getText().toString();
		if (txt_Text29.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text29.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text29.getText().toString();
		if (txt_Text30.getText().toString()
				.equals(getResources().getString(R.string.test)))
			txt_Text30.setVisibility(View.GONE);
		else
			shareStr = shareStr + "\n\n" + txt_Text30.getText().toString();

		// Image pass: a slot whose marker still equals noContentId had no image name containing
		// "p", so its image view is hidden and cannot be tapped.
		if (contentId1 == noContentId)
			iv_Image1.setVisibility(View.GONE);
		if (contentId2 == noContentId)
			iv_Image2.setVisibility(View.GONE);
		if (contentId3 == noContentId)
			iv_Image3.setVisibility(View.GONE);
		if (contentId4 == noContentId)
			iv_Image4.setVisibility(View.GONE);
		if (contentId5 == noContentId)
			iv_Image5.setVisibility(View.GONE);
		if (contentId6 == noContentId)
			iv_Image6.setVisibility(View.GONE);
		if (contentId7 == noContentId)
			iv_Image7.setVisibility(View.GONE);
		if (contentId8 == noContentId)
			iv_Image8.setVisibility(View.GONE);
		if (contentId9 == noContentId)
			iv_Image9.setVisibility(View.GONE);
		if (contentId10 == noContentId)
			iv_Image10.setVisibility(View.GONE);
		if (contentId11 == noContentId)
			iv_Image11.setVisibility(View.GONE);
		if (contentId12 == noContentId)
			iv_Image12.setVisibility(View.GONE);
		if (contentId13 == noContentId)
			iv_Image13.setVisibility(View.GONE);
		if (contentId14 == noContentId)
			iv_Image14.setVisibility(View.GONE);
		if (contentId15 == noContentId)
			iv_Image15.setVisibility(View.GONE);
		if (contentId16 == noContentId)
			iv_Image16.setVisibility(View.GONE);
		if (contentId17 == noContentId)
			iv_Image17.setVisibility(View.GONE);
		if (contentId18 == noContentId)
			iv_Image18.setVisibility(View.GONE);
		if (contentId19 == noContentId)
			iv_Image19.setVisibility(View.GONE);
		if (contentId20 == noContentId)
			iv_Image20.setVisibility(View.GONE);
		if (contentId21 == noContentId)
			iv_Image21.setVisibility(View.GONE);
		if (contentId22 == noContentId)
			iv_Image22.setVisibility(View.GONE);
		if (contentId23 == noContentId)
			iv_Image23.setVisibility(View.GONE);
		if (contentId24 == noContentId)
			iv_Image24.setVisibility(View.GONE);
		if (contentId25 == noContentId)
			iv_Image25.setVisibility(View.GONE);
		if (contentId26 == noContentId)
			iv_Image26.setVisibility(View.GONE);
		if (contentId27 == noContentId)
			iv_Image27.setVisibility(View.GONE);
		if (contentId28 == noContentId)
			iv_Image28.setVisibility(View.GONE);
		if (contentId29 == noContentId)
			iv_Image29.setVisibility(View.GONE);
		if (contentId30 == noContentId)
			iv_Image30.setVisibility(View.GONE);

		// Container pass, which must run after the text and image passes because it reads the
		// visibility they set; a slot is removed from the layout only when both of its children
		// are GONE.
		if (txt_Text1.getVisibility() == View.GONE
				&& iv_Image1.getVisibility() == View.GONE)
			lo_Content1.setVisibility(View.GONE);
		if (txt_Text2.getVisibility() == View.GONE
				&& iv_Image2.getVisibility() == View.GONE)
			lo_Content2.setVisibility(View.GONE);
		if (txt_Text3.getVisibility() == View.GONE
				&& iv_Image3.getVisibility() == View.GONE)
			lo_Content3.setVisibility(View.GONE);
		if (txt_Text4.getVisibility() == View.GONE
				&& iv_Image4.getVisibility() == View.GONE)
			lo_Content4.setVisibility(View.GONE);
		if (txt_Text5.getVisibility() == View.GONE
				&& iv_Image5.getVisibility() == View.GONE)
			lo_Content5.setVisibility(View.GONE);
		if (txt_Text6.getVisibility() == View.GONE
				&& iv_Image6.getVisibility() == View.GONE)
			lo_Content6.setVisibility(View.GONE);
		if (txt_Text7.getVisibility() == View.GONE
				&& iv_Image7.getVisibility() == View.GONE)
			lo_Content7.setVisibility(View.GONE);
		if (txt_Text8.getVisibility() == View.GONE
				&& iv_Image8.getVisibility() == View.GONE)
			lo_Content8.setVisibility(View.GONE);
		if (txt_Text9.getVisibility() == View.GONE
				&& iv_Image9.getVisibility() == View.GONE)
			lo_Content9.setVisibility(View.GONE);
		if (txt_Text10.getVisibility() == View.GONE
				&& iv_Image10.getVisibility() == View.GONE)
			lo_Content10.setVisibility(View.GONE);
		if (txt_Text11.getVisibility() == View.GONE
				&& iv_Image11.getVisibility() == View.GONE)
			lo_Content11.setVisibility(View.GONE);
		if (txt_Text12.getVisibility() == View.GONE
				&& iv_Image12.getVisibility() == View.GONE)
			lo_Content12.setVisibility(View.GONE);
		if (txt_Text13.getVisibility() == View.GONE
				&& iv_Image13.getVisibility() == View.GONE)
			lo_Content13.setVisibility(View.GONE);
		if (txt_Text14.getVisibility() == View.GONE
				&& iv_Image14.getVisibility() == View.GONE)
			lo_Content14.setVisibility(View.GONE);
		if (txt_Text15.getVisibility() == View.GONE
				&& iv_Image15.getVisibility() == View.GONE)
			lo_Content15.setVisibility(View.GONE);
		if (txt_Text16.getVisibility() == View.GONE
				&& iv_Image16.getVisibility() == View.GONE)
			lo_Content16.setVisibility(View.GONE);
		if (txt_Text17.getVisibility() == View.GONE
				&& iv_Image17.getVisibility() == View.GONE)
			lo_Content17.setVisibility(View.GONE);
		if (txt_Text18.getVisibility() == View.GONE
				&& iv_Image18.getVisibility() == View.GONE)
			lo_Content18.setVisibility(View.GONE);
		if (txt_Text19.getVisibility() == View.GONE
				&& iv_Image19.getVisibility() == View.GONE)
			lo_Content19.setVisibility(View.GONE);
		if (txt_Text20.getVisibility() == View.GONE
				&& iv_Image20.getVisibility() == View.GONE)
			lo_Content20.setVisibility(View.GONE);
		if (txt_Text21.getVisibility() == View.GONE
				&& iv_Image21.getVisibility() == View.GONE)
			lo_Content21.setVisibility(View.GONE);
		if (txt_Text22.getVisibility() == View.GONE
				&& iv_Image22.getVisibility() == View.GONE)
			lo_Content22.setVisibility(View.GONE);
		if (txt_Text23.getVisibility() == View.GONE
				&& iv_Image23.getVisibility() == View.GONE)
			lo_Content23.setVisibility(View.GONE);
		if (txt_Text24.getVisibility() == View.GONE
				&& iv_Image24.getVisibility() == View.GONE)
			lo_Content24.setVisibility(View.GONE);
		if (txt_Text25.getVisibility() == View.GONE
				&& iv_Image25.getVisibility() == View.GONE)
			lo_Content25.setVisibility(View.GONE);
		if (txt_Text26.getVisibility() == View.GONE
				&& iv_Image26.getVisibility() == View.GONE)
			lo_Content26.setVisibility(View.GONE);
		if (txt_Text27.getVisibility() == View.GONE
				&& iv_Image27.getVisibility() == View.GONE)
			lo_Content27.setVisibility(View.GONE);
		if (txt_Text28.getVisibility() == View.GONE
				&& iv_Image28.getVisibility() == View.GONE)
			lo_Content28.setVisibility(View.GONE);
		if (txt_Text29.getVisibility() == View.GONE
				&& iv_Image29.getVisibility() == View.GONE)
			lo_Content29.setVisibility(View.GONE);
		if (txt_Text30.getVisibility() == View.GONE
				&& iv_Image30.getVisibility() == View.GONE)
			lo_Content30.setVisibility(View.GONE);

		// Every slot image, hidden or not, is routed to onClick; GONE views receive no taps, so in
		// practice only slots with an image respond.
		iv_Image1.setOnClickListener(this);
		iv_Image2.setOnClickListener(this);
		iv_Image3.setOnClickListener(this);
		iv_Image4.setOnClickListener(this);
		iv_Image5.setOnClickListener(this);
		iv_Image6.setOnClickListener(this);
		iv_Image7.setOnClickListener(this);
		iv_Image8.setOnClickListener(this);
		iv_Image9.setOnClickListener(this);
		iv_Image10.setOnClickListener(this);
		iv_Image11.setOnClickListener(this);
		iv_Image12.setOnClickListener(this);
		iv_Image13.setOnClickListener(this);
		iv_Image14.setOnClickListener(this);
		iv_Image15.setOnClickListener(this);
		iv_Image16.setOnClickListener(this);
		iv_Image17.setOnClickListener(this);
		iv_Image18.setOnClickListener(this);
		iv_Image19.setOnClickListener(this);
		iv_Image20.setOnClickListener(this);
		iv_Image21.setOnClickListener(this);
		iv_Image22.setOnClickListener(this);
		iv_Image23.setOnClickListener(this);
		iv_Image24.setOnClickListener(this);
		iv_Image25.setOnClickListener(this);
		iv_Image26.setOnClickListener(this);
		iv_Image27.setOnClickListener(this);
		iv_Image28.setOnClickListener(this);
		iv_Image29.setOnClickListener(this);
		iv_Image30.setOnClickListener(this);
		
		// The favourite icon starts as isfav only when the chapter's flag is 1; otherwise the
		// layout's own icon stays.
		if (book.getFav() == 1)
			iv_fav.setImageResource(R.drawable.isfav);

		// Share opens a system chooser for a plain-text ACTION_SEND built from the title, shareStr
		// and two fixed trailing lines.
		iv_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The share text is built at tap time, so it uses the book title and shareStr as
				// they are when the button is pressed.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Layout of the sent text: title, newline, shareStr, a blank line, a fixed Persian
				// label, the application name from getApplicationName, and a fixed closing line.
				shareIntent.putExtra(Intent.EXTRA_TEXT, book.getTitle() + "\n"
						+ shareStr + "\n" + "\n" + "مـرجع:" + "\n" + ShowChapter.getApplicationName(context) + "\n"+"مهندس سارا نمونه");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, book.getTitle());
				// createChooser makes the system show the app picker with the given Persian title
				// even when a default handler is set.
				startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری"));
			}
		});

		// Toggles the in-memory fav flag between 0 and 1 and swaps the icon to match; nothing is
		// written to the database until onPause.
		iv_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only 0 counts as "not favourite", so any other stored value is set to 0 on the
				// first tap.
				if (book.getFav() == 0) {
					book.setFav(1);
					iv_fav.setImageResource(R.drawable.isfav);
				} else {
					book.setFav(0);
					iv_fav.setImageResource(R.drawable.notfav);
				}
			}
		});

	}

	/**
	 * Queries db.getContent with the chapter's sub id and fills slots in row order: row 1 goes to
	 * slot 1, row 2 to slot 2, and so on. Rows beyond the thirtieth match no case and are skipped.
	 * An empty cursor leaves every slot as onCreate prepared it. Each row's "Text" column sets the
	 * slot text, and its "Image" column decides whether the slot gets a drawable.
	 */
	public void getContent() {
		// Slot number for the current row, starting at 1 and incremented after every row,
		// including rows past 30.
		int counter = 1;
		Cursor c;
		// Cursor over this chapter's content rows; it is closed at the end of the method once
		// every row has been read.
		c = db.getContent(book.getSubID());
		// moveToFirst returns false for an empty result, so the loop body never runs and the slots
		// keep their defaults.
		if (c.moveToFirst()) {
			do {
				String str_img;
				// Every case repeats the same steps for its own slot: set the text, read the image
				// name, and if the name contains a lowercase "p", resolve it as a drawable and
				// record it in arrImgID and the marker field.
				switch (counter) {
				case 1:
					txt_Text1.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					// The image name is used only when it contains a lowercase "p": a value such
					// as "p5" is looked up as a drawable, while "x" leaves the slot without an
					// image so its view is hidden later.
					if (str_img.contains("p")) {
						// getIdentifier turns the name from the row into a drawable resource id of
						// this package at run time, so the database refers to images by name
						// rather than by id.
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image1.setImageResource(imageResource);
						// Stored at index 0 for slot 1 so that onClick can open the same drawable
						// in the zoom dialog.
						arrImgID[0] = imageResource;
						// Replacing the sentinel with the view id marks slot 1 as having an image;
						// the image pass in onCreate only tests whether this differs from
						// noContentId.
						contentId1 = iv_Image1.getId();
					}
					break;
				case 2:
					txt_Text2.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image2.setImageResource(imageResource);
						arrImgID[1] = imageResource;
						contentId2 = iv_Image2.getId();
					}
					break;
				case 3:
					txt_Text3.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image3.setImageResource(imageResource);
						arrImgID[2] = imageResource;
						contentId3 = iv_Image3.getId();
					}
					break;
				case 4:
					txt_Text4.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image4.setImageResource(imageResource);
						arrImgID[3] = imageResource;
						contentId4 = iv_Image4.getId();
					}
					break;
				case 5:
					txt_Text5.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image5.setImageResource(imageResource);
						arrImgID[4] = imageResource;
						contentId5 = iv_Image5.getId();
					}
					break;
				case 6:
					txt_Text6.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image6.setImageResource(imageResource);
						arrImgID[5] = imageResource;
						contentId6 = iv_Image6.getId();
					}
					break;
				case 7:
					txt_Text7.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image7.setImageResource(imageResource);
						arrImgID[6] = imageResource;
						contentId7 = iv_Image7.getId();
					}
					break;
				case 8:
					txt_Text8.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image8.setImageResource(imageResource);
						arrImgID[7] = imageResource;
						contentId8 = iv_Image8.getId();
					}
					break;
				case 9:
					txt_Text9.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image9.setImageResource(imageResource);
						arrImgID[8] = imageResource;
						contentId9 = iv_Image9.getId();
					}
					break;
				case 10:
					txt_Text10.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image10.setImageResource(imageResource);
						arrImgID[9] = imageResource;
						contentId10 = iv_Image10.getId();
					}
					break;
				case 11:
					txt_Text11.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image11.setImageResource(imageResource);
						arrImgID[10] = imageResource;
						contentId11 = iv_Image11.getId();
					}
					break;
				case 12:
					txt_Text12.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image12.setImageResource(imageResource);
						arrImgID[11] = imageResource;
						contentId12 = iv_Image12.getId();
					}
					break;
				case 13:
					txt_Text13.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image13.setImageResource(imageResource);
						arrImgID[12] = imageResource;
						contentId13 = iv_Image13.getId();
					}
					break;
				case 14:
					txt_Text14.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image14.setImageResource(imageResource);
						arrImgID[13] = imageResource;
						contentId14 = iv_Image14.getId();
					}
					break;
				case 15:
					txt_Text15.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image15.setImageResource(imageResource);
						arrImgID[14] = imageResource;
						contentId15 = iv_Image15.getId();
					}
					break;
				case 16:
					txt_Text16.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image16.setImageResource(imageResource);
						arrImgID[15] = imageResource;
						contentId16 = iv_Image16.getId();
					}
					break;
				case 17:
					txt_Text17.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image17.setImageResource(imageResource);
						arrImgID[16] = imageResource;
						contentId17 = iv_Image17.getId();
					}
					break;
				case 18:
					txt_Text18.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image18.setImageResource(imageResource);
						arrImgID[17] = imageResource;
						contentId18 = iv_Image18.getId();
					}
					break;
				case 19:
					txt_Text19.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image19.setImageResource(imageResource);
						arrImgID[18] = imageResource;
						contentId19 = iv_Image19.getId();
					}
					break;
				case 20:
					txt_Text20.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image20.setImageResource(imageResource);
						arrImgID[19] = imageResource;
						contentId20 = iv_Image20.getId();
					}
					break;
				case 21:
					txt_Text21.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image21.setImageResource(imageResource);
						arrImgID[20] = imageResource;
						contentId21 = iv_Image21.getId();
					}
					break;
				case 22:
					txt_Text22.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image22.setImageResource(imageResource);
						arrImgID[21] = imageResource;
						contentId22 = iv_Image22.getId();
					}
					break;
				case 23:
					txt_Text23.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image23.setImageResource(imageResource);
						arrImgID[22] = imageResource;
						contentId23 = iv_Image23.getId();
					}
					break;
				case 24:
					txt_Text24.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image24.setImageResource(imageResource);
						arrImgID[23] = imageResource;
						contentId24 = iv_Image24.getId();
					}
					break;
				case 25:
					txt_Text25.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image25.setImageResource(imageResource);
						arrImgID[24] = imageResource;
						contentId25 = iv_Image25.getId();
					}
					break;
				case 26:
					txt_Text26.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image26.setImageResource(imageResource);
						arrImgID[25] = imageResource;
						contentId26 = iv_Image26.getId();
					}
					break;
				case 27:
					txt_Text27.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image27.setImageResource(imageResource);
						arrImgID[26] = imageResource;
						contentId27 = iv_Image27.getId();
					}
					break;
				case 28:
					txt_Text28.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image28.setImageResource(imageResource);
						arrImgID[27] = imageResource;
						contentId28 = iv_Image28.getId();
					}
					break;
				case 29:
					txt_Text29.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image29.setImageResource(imageResource);
						arrImgID[28] = imageResource;
						contentId29 = iv_Image29.getId();
					}
					break;
				case 30:
					txt_Text30.setText(c.getString(c.getColumnIndex("Text")));
					str_img = c.getString(c.getColumnIndex("Image"));
					if (str_img.contains("p")) {
						int imageResource = context.getResources()
								.getIdentifier(str_img, "drawable",
										context.getPackageName());
						iv_Image30.setImageResource(imageResource);
						arrImgID[29] = imageResource;
						contentId30 = iv_Image30.getId();
					}
					break;
				}
				// The counter advances for every row, so rows beyond thirty simply match no case.
				counter++;
			} while (c.moveToNext());
		}
		// Closed after the loop in both cases, whether rows were read or the cursor was empty.
		c.close();
	}

	/**
	 * Saves the chapter, including any favourite toggle, then closes the adapter; the save has to
	 * come before close because it goes through the same open adapter.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// This is the only place the changed fav flag is handed to the database, so a toggle
		// reaches storage when the activity pauses.
		db.updateContact(book);
		db.close();
	}

	/**
	 * Reopens the adapter that onPause closed, so that the save in the next onPause has an open
	 * database.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the close in onPause; the first resume after onCreate calls open on an
		// adapter that onCreate has already opened.
		db.open();
	}

	/**
	 * Returns the application label by reading its string resource id from
	 * ApplicationInfo.labelRes and resolving it with the given context; the share text appends
	 * this name.
	 */
	public static String getApplicationName(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		// labelRes holds the resource id of the label set in the manifest; the result depends on
		// that label being a string resource.
		int stringId = applicationInfo.labelRes;
		return context.getString(stringId);

	}

	/**
	 * Shows the given drawable in a borderless, full-screen, transparent dialog with pinch zoom. A
	 * new dialog and image view are built on every call, and tapping outside the content dismisses
	 * it.
	 */
	public void dialogPopUp(int imgResID) {
		Dialog builder = new Dialog(this);
		// The title feature must be removed before setContentView, because window features cannot
		// be requested after content is set.
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.dialog_image);
		builder.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// A transparent window background, so only the layout and the image are drawn over the
		// activity.
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Lets a touch outside the dialog content close it, which is the way to leave the zoomed
		// view besides the back key.
		builder.setCanceledOnTouchOutside(true);
		// The zoomable image is a fresh view added on top of dialog_image rather than a view from
		// that layout.
		ImageView imageView = new ImageView(ShowChapter.this);
		imageView.setImageResource(imgResID);
		// PhotoViewAttacher adds pinch and double-tap zoom to the plain ImageView; the reference
		// is kept in mAttacher, replacing the one from any earlier pop-up.
		mAttacher = new PhotoViewAttacher(imageView);
		builder.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// addContentView places the image view over the inflated dialog_image layout, filling the
		// dialog window.
		builder.addContentView(imageView, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		builder.show();

	}

	/**
	 * Handles taps on the thirty slot images: the view id picks the slot and arrImgID supplies the
	 * drawable getContent resolved for it, which dialogPopUp then shows zoomable.
	 */
	@Override
	public void onClick(View v) {
		// Cases go by layout id, so slot n maps to arrImgID[n-1]; for example a tap on show_img3
		// shows arrImgID[2].
		switch (v.getId()) {
		case R.id.show_img1:
			dialogPopUp(arrImgID[0]);
			break;
		case R.id.show_img2:
			dialogPopUp(arrImgID[1]);
			break;
		case R.id.show_img3:
			dialogPopUp(arrImgID[2]);
			break;
		case R.id.show_img4:
			dialogPopUp(arrImgID[3]);
			break;
		case R.id.show_img5:
			dialogPopUp(arrImgID[4]);
			break;
		case R.id.show_img6:
			dialogPopUp(arrImgID[5]);
			break;
		case R.id.show_img7:
			dialogPopUp(arrImgID[6]);
			break;
		case R.id.show_img8:
			dialogPopUp(arrImgID[7]);
			break;
		case R.id.show_img9:
			dialogPopUp(arrImgID[8]);
			break;
		case R.id.show_img10:
			dialogPopUp(arrImgID[9]);
			break;
		case R.id.show_img11:
			dialogPopUp(arrImgID[10]);
			break;
		case R.id.show_img12:
			dialogPopUp(arrImgID[11]);
			break;
		case R.id.show_img13:
			dialogPopUp(arrImgID[12]);
			break;
		case R.id.show_img14:
			dialogPopUp(arrImgID[13]);
			break;
		case R.id.show_img15:
			dialogPopUp(arrImgID[14]);
			break;
		case R.id.show_img16:
			dialogPopUp(arrImgID[15]);
			break;
		case R.id.show_img17:
			dialogPopUp(arrImgID[16]);
			break;
		case R.id.show_img18:
			dialogPopUp(arrImgID[17]);
			break;
		case R.id.show_img19:
			dialogPopUp(arrImgID[18]);
			break;
		case R.id.show_img20:
			dialogPopUp(arrImgID[19]);
			break;
		case R.id.show_img21:
			dialogPopUp(arrImgID[20]);
			break;
		case R.id.show_img22:
			dialogPopUp(arrImgID[21]);
			break;
		case R.id.show_img23:
			dialogPopUp(arrImgID[22]);
			break;
		case R.id.show_img24:
			dialogPopUp(arrImgID[23]);
			break;
		case R.id.show_img25:
			dialogPopUp(arrImgID[24]);
			break;
		case R.id.show_img26:
			dialogPopUp(arrImgID[25]);
			break;
		case R.id.show_img27:
			dialogPopUp(arrImgID[26]);
			break;
		case R.id.show_img28:
			dialogPopUp(arrImgID[27]);
			break;
		case R.id.show_img29:
			dialogPopUp(arrImgID[28]);
			break;
		case R.id.show_img30:
			dialogPopUp(arrImgID[29]);
			break;
			
		// Views with any other id do nothing; only the thirty image views have this activity as
		// their listener.
		default:
			break;
		}
	}
}
