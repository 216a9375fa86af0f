/*
 * Holds two lists of key/value pairs, profit and sale, which only Gson fills.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalesStats implements Parcelable
{
	// The lists are not parcelled; a parcelled instance comes back empty.
	public static final Creator<SalesStats> CREATOR = new Creator()
	{
		public final SalesStats createFromParcel( Parcel parcel )
		{
			return new SalesStats();
		}


		public final SalesStats[] newArray( int size )
		{
			return new SalesStats[ size ];
		}
	};

	@SerializedName( "profit" )
	private List<KeyValue> profits;
	@SerializedName( "sale" )
	private List<KeyValue> sales;


	public final int describeContents()
	{
		return 0;
	}


	/**
	 * Nothing is written here, which matches the CREATOR reading nothing. Any field written here
	 * needs a matching read there.
	 */
	public final void writeToParcel( Parcel parcel, int flags ) { }


	public final List<KeyValue> getProfits()
	{
		return profits;
	}


	public final List<KeyValue> getSales()
	{
		return sales;
	}
}
