/*
 * Holds the columns of one row as plain fields, each with a getter and a setter that only read or
 * write it. Instances are filled by DBAdapter queries, changed by callers, and written back by
 * updateContact, which finds the row by ID.
 */
package eng.maria.amani.lab2.database;

import java.io.Serializable;

/**
 * One TableMate row. It is Serializable because it travels between screens as the "This Sub"
 * extra.
 */
public class DroidContent implements Serializable {
	/**
	 * Fixed, so that instances serialized into an intent extra can be read back as the same class.
	 */
	private static final long serialVersionUID = 1L;
	int ID;
	String Title;
	String Text;
	String Image;
	/**
	 * Holds 1 for a favourite; the tests set 1 to mark one and expect 0 in a row that is not
	 * marked.
	 */
	int Fav;
	int ChapterID;
	int SubID;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public int getFav() {
		return Fav;
	}

	public void setFav(int fav) {
		Fav = fav;
	}

	public int getChapterID() {
		return ChapterID;
	}

	public void setChapterID(int chapterID) {
		ChapterID = chapterID;
	}

	public int getSubID() {
		return SubID;
	}

	public void setSubID(int subID) {
		SubID = subID;
	}
}
