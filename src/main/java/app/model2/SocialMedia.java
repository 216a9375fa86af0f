/*
 * Describes one social media entry with an id, title, link, image and a free-form note, filled by
 * Gson or rebuilt from a Parcel. The two field constructors fill different subsets and leave the
 * rest at their defaults, while the parcel carries all six fields in one fixed order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SocialMedia implements Parcelable {

	public static final Creator<SocialMedia> CREATOR = new Creator() {
		@Override
		public final SocialMedia createFromParcel( Parcel parcel ) {
			return new SocialMedia( parcel );
		}

		@Override
		public final SocialMedia[] newArray( int size ) {
			return new SocialMedia[size];
		}
	};

	@SerializedName( "id" )
	private int mediaId;
	@SerializedName( "title" )
	private String title;
	@SerializedName( "link" )
	private String link;
	@SerializedName( "about_us_id" )
	private int aboutUsId;
	@SerializedName( "image" )
	private String image;
	/**
	 * It has no SerializedName, so Gson maps it by the name note. It is public and mutable, yet it
	 * is still parcelled.
	 */
	public String note;


	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * The order is mediaId, title, link, aboutUsId, image, note, and it must match the Parcel
	 * constructor read for read.
	 */
	@Override
	public final void writeToParcel( Parcel parcel, int flags ) {
		parcel.writeInt( mediaId );
		parcel.writeString( title );
		parcel.writeString( link );
		parcel.writeInt( aboutUsId );
		parcel.writeString( image );
		parcel.writeString( note );
	}

	public SocialMedia( Parcel parcel ) {
		this.mediaId = parcel.readInt();
		this.title = parcel.readString();
		this.link = parcel.readString();
		this.aboutUsId = parcel.readInt();
		this.image = parcel.readString();
		this.note = parcel.readString();
	}

	/**
	 * Leaves mediaId at 0 and title and note null.
	 */
	public SocialMedia( String link, int aboutUsId, String image ) {
		this.link = link;
		this.aboutUsId = aboutUsId;
		this.image = image;
	}

	/**
	 * Leaves link and image null and aboutUsId at 0.
	 */
	public SocialMedia( int mediaId, String title, String note ) {
		this.mediaId = mediaId;
		this.title = title;
		this.note = note;
	}


	public final String getTitle() {
		return title;
	}

	public final int getMediaId() {
		return mediaId;
	}

	public final String getLink() {
		return link;
	}

	public final int getAboutUsId() {
		return aboutUsId;
	}

	public final String getImage() {
		return image;
	}

}
