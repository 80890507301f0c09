/*
 * Turns a list of DroidContent rows into list rows. Each call inflates R.layout.item, shows the
 * row's title, and swaps in the not-favourite icon when its fav flag is 0. Fav builds one of these
 * over its favourites list and rebuilds it each time that list is re-read.
 */
package eng.maria.amani.lab2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import eng.maria.amani.lab2.database.DroidContent;

import java.util.List;

public class BookAdapter extends ArrayAdapter<DroidContent> {
	Context c;
	List<DroidContent> books;

	public BookAdapter(Context c, List<DroidContent> books) {
		// getView below does all view creation itself, so the id passed here is not used for list
		// rows.
		super(c, android.R.id.content, books);

		this.c = c;
		this.books = books;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item, null);

		// position indexes the same list given to the constructor, which is also the list the base
		// ArrayAdapter holds.
		DroidContent book = books.get(position);

		// showing chapter
		TextView tvChapter = (TextView) view.findViewById(R.id.itm_chapTitle);
		tvChapter.setText(book.getTitle());
		
		// Only a fav value of exactly 0 changes the icon. Any other value keeps whatever drawable
		// the item layout declares.
		if(book.getFav() == 0)
		{
			ImageView iv_fav = (ImageView) view.findViewById(R.id.itm_isfav);
			iv_fav.setImageResource(R.drawable.notfav);
		}
		return view;
	}
}
