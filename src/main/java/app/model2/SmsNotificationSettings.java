/*
 * Holds five on/off SMS notification switches. They are filled by Gson, set through a constructor
 * or rebuilt from a Parcel that stores each switch as one byte.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SmsNotificationSettings implements Parcelable
{
	public static final Creator<SmsNotificationSettings> CREATOR = new Creator()
	{
		public final SmsNotificationSettings createFromParcel( Parcel parcel )
		{
			return new SmsNotificationSettings( parcel );
		}


		public final SmsNotificationSettings[] newArray( int size )
		{
			return new SmsNotificationSettings[ size ];
		}
	};

	@SerializedName( "has_completed_invoice_notification" )
	private       boolean hasCompletedInvoiceNotification;
	@SerializedName( "has_doing_sms_notification" )
	private       boolean hasDoingSmsNotification;
	@SerializedName( "has_packing_and_shipping_sms_notification" )
	private       boolean hasPackingAndShippingSmsNotification;
	@SerializedName( "has_posted_sms_notification" )
	private       boolean hasPostedSmsNotification;
	@SerializedName( "has_sms_credit_about_to_finish" )
	private       boolean hasSmsCreditAboutToFinish;


	@Override
	public final int describeContents()
	{
		return 0;
	}


	/**
	 * The switches are written in the order credit, posted, completed, doing, then
	 * packing-and-shipping, one byte each with 1 for true. The Parcel constructor reads them in
	 * the same order.
	 */
	public final void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeByte( ( byte ) ( hasSmsCreditAboutToFinish ? 1 : 0 ) );
		parcel.writeByte( ( byte ) ( hasPostedSmsNotification ? 1 : 0 ) );
		parcel.writeByte( ( byte ) ( hasCompletedInvoiceNotification ? 1 : 0 ) );
		parcel.writeByte( ( byte ) ( hasDoingSmsNotification ? 1 : 0 ) );
		parcel.writeByte( ( byte ) ( hasPackingAndShippingSmsNotification ? 1 : 0 ) );
	}


	/**
	 * All five switches start false.
	 */
	public SmsNotificationSettings() { }


	/**
	 * Any nonzero byte reads as true. Reordering these reads against writeToParcel would swap
	 * switches; for example, a true posted flag would land in hasSmsCreditAboutToFinish.
	 */
	public SmsNotificationSettings( Parcel parcel )
	{
		hasSmsCreditAboutToFinish = parcel.readByte() != 0;
		hasPostedSmsNotification = parcel.readByte() != 0;
		hasCompletedInvoiceNotification = parcel.readByte() != 0;
		hasDoingSmsNotification = parcel.readByte() != 0;
		hasPackingAndShippingSmsNotification = parcel.readByte() != 0;
	}


	/**
	 * The parameters come in the order posted, doing, packing-and-shipping, completed, credit,
	 * which matches neither the field order nor the parcel order. Because all five are boolean,
	 * arguments given in another order still compile and set the wrong switches. For example, new
	 * SmsNotificationSettings(true, false, false, false, false) enables only the posted
	 * notification.
	 */
	public SmsNotificationSettings( boolean hasPostedSmsNotification, boolean hasDoingSmsNotification, boolean hasPackingAndShippingSmsNotification, boolean hasCompletedInvoiceNotification, boolean hasSmsCreditAboutToFinish )
	{
		this.hasSmsCreditAboutToFinish = hasSmsCreditAboutToFinish;
		this.hasPostedSmsNotification = hasPostedSmsNotification;
		this.hasCompletedInvoiceNotification = hasCompletedInvoiceNotification;
		this.hasDoingSmsNotification = hasDoingSmsNotification;
		this.hasPackingAndShippingSmsNotification = hasPackingAndShippingSmsNotification;
	}


	public final boolean getHasCompletedInvoiceNotification()
	{
		return hasCompletedInvoiceNotification;
	}


	public final boolean getHasDoingSmsNotification()
	{
		return hasDoingSmsNotification;
	}


	public final boolean getHasPackingAndShippingSmsNotification()
	{
		return hasPackingAndShippingSmsNotification;
	}


	public final boolean getHasPostedSmsNotification()
	{
		return hasPostedSmsNotification;
	}


	public final boolean getHasSmsCreditAboutToFinish()
	{
		return hasSmsCreditAboutToFinish;
	}
}
