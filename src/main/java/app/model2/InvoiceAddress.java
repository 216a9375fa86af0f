/*
 * Holds the delivery address attached to an invoice, filled by Gson from JSON or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor share one field order that differs from the
 * declaration order, so a change to one must be mirrored in the other. City and province travel as
 * nested Parcelables and may come back null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InvoiceAddress implements Parcelable
{
	public static final Creator<InvoiceAddress> CREATOR = new Creator()
	{
		public final InvoiceAddress createFromParcel( Parcel parcel )
		{
			return new InvoiceAddress( parcel );
		}


		public final InvoiceAddress[] newArray( int size )
		{
			return new InvoiceAddress[ size ];
		}
	};

	@SerializedName( "address" )
	private       String   address;
	@SerializedName( "city" )
	private       City     city;
	@SerializedName( "description" )
	private       String   description;
	/**
	 * Set only by Gson or the parcel; the field-by-field constructor leaves it at 0.
	 */
	@SerializedName( "invoice_id" )
	private       int      invoiceId;
	@SerializedName( "phone_number" )
	private       String   phoneNumber;
	@SerializedName( "province" )
	private       NamedItem province;
	@SerializedName( "recipient_name" )
	private       String   recipientName;
	@SerializedName( "recipient_phone" )
	private       String   recipientPhone;
	@SerializedName( "zip_code" )
	private       String   zipCode;


	public final int describeContents()
	{
		return 0;
	}


	/**
	 * The order is address, invoiceId, description, recipientName, zipCode, city, province,
	 * recipientPhone, phoneNumber, and the Parcel constructor reads the same sequence.
	 */
	public final void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeString( this.address );
		parcel.writeInt( this.invoiceId );
		parcel.writeString( this.description );
		parcel.writeString( this.recipientName );
		parcel.writeString( this.zipCode );
		parcel.writeParcelable( this.city, flags );
		parcel.writeParcelable( this.province, flags );
		parcel.writeString( this.recipientPhone );
		parcel.writeString( this.phoneNumber );
	}


	/**
	 * A read out of step with writeToParcel would hand every later value to the wrong field.
	 */
	public InvoiceAddress( Parcel parcel )
	{
		this.address = parcel.readString();
		this.invoiceId = parcel.readInt();
		this.description = parcel.readString();
		this.recipientName = parcel.readString();
		this.zipCode = parcel.readString();
		this.city = parcel.readParcelable( City.class.getClassLoader() );
		this.province = parcel.readParcelable( NamedItem.class.getClassLoader() );
		this.recipientPhone = parcel.readString();
		this.phoneNumber = parcel.readString();
	}


	/**
	 * Takes every field except invoiceId. Any argument may be null, since writeString and
	 * writeParcelable carry null through a parcel and the reads give it back as null.
	 */
	public InvoiceAddress( String address, String description, String recipientName, String zipCode, City city, NamedItem province, String recipientPhone, String phoneNumber )
	{
		this.address = address;
		this.description = description;
		this.recipientName = recipientName;
		this.zipCode = zipCode;
		this.city = city;
		this.province = province;
		this.recipientPhone = recipientPhone;
		this.phoneNumber = phoneNumber;
	}


	public final String getAddress()
	{
		return address;
	}


	public final City getCity()
	{
		return city;
	}


	public final String getDescription()
	{
		return description;
	}


	public final String getPhoneNumber()
	{
		return phoneNumber;
	}


	public final NamedItem getProvince()
	{
		return province;
	}


	public final String getRecipientName()
	{
		return recipientName;
	}


	public final String getRecipientPhone()
	{
		return recipientPhone;
	}


	public final String getZipCode()
	{
		return zipCode;
	}

}
