/*
 * Represents one line of an invoice: a product variant with its quantity, prices and discount
 * amounts, filled by Gson and passed through Parcels. writeToParcel and the Parcel constructor
 * share one field order, ending with the flagged byte. copy delegates to AppUtils.deepCopy. Only
 * the model and the quantity have setters, while flagged is a public field.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.ui2.AppUtils;

public final class InvoiceItem
		implements Parcelable,
				   Serializable,
		Cloneable
{

	public static final Creator<InvoiceItem> CREATOR = new Creator()
	{
		public final InvoiceItem createFromParcel( Parcel parcel )
		{
			return new InvoiceItem( parcel );
		}


		public final InvoiceItem[] newArray( int size )
		{
			return new InvoiceItem[ size ];
		}
	};

	@SerializedName( "id" )
	private       int            itemId;
	@SerializedName( "model" )
	private       ProductVariant model;
	@SerializedName( "price" )
	private       long           price;
	/**
	 * Quantity is a double while every price is a long, so a quantity may be fractional. Nothing
	 * in this class multiplies the two.
	 */
	@SerializedName( "quantity" )
	private       double         quantity;
	@SerializedName( "sort_number" )
	private       int            sortNumber;
	@SerializedName( "total_buy_price" )
	private       long           totalBuyPrice;
	@SerializedName( "total_discount_amount" )
	private       long           totalDiscountAmount;
	@SerializedName( "total_unit_price" )
	private       long           totalUnitPrice;
	@SerializedName( "total_unit_without_discount_price" )
	private       long           totalUnitWithoutDiscountPrice;
	@SerializedName( "unit_discount_amount" )
	private       long           unitDiscountAmount;
	@SerializedName( "unit_without_discount_price" )
	private       long           unitWithoutDiscountPrice;
	/**
	 * It has no SerializedName, so Gson uses the name flagged. It is also the last byte in the
	 * parcel.
	 */
	public        boolean        flagged;


	/**
	 * Leaves every price at 0 and the model null.
	 */
	public InvoiceItem(){}

	/**
	 * Whatever AppUtils.deepCopy returns is cast to InvoiceItem, so the caller gets the copy
	 * already typed.
	 */
	public static InvoiceItem copy( InvoiceItem invoiceItem )
	{
		return ( InvoiceItem ) AppUtils.deepCopy( invoiceItem );
	}


	public final int describeContents()
	{
		return 0;
	}


	/**
	 * The order runs from itemId first to flagged last and must match the Parcel constructor read
	 * for read. model is a nested Parcelable and may be null.
	 */
	public final void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeInt( this.itemId );
		parcel.writeDouble( this.quantity );
		parcel.writeLong( this.totalUnitPrice );
		parcel.writeLong( this.unitDiscountAmount );
		parcel.writeInt( this.sortNumber );
		parcel.writeParcelable( this.model, flags );
		parcel.writeLong( this.price );
		parcel.writeLong( this.unitWithoutDiscountPrice );
		parcel.writeLong( this.totalUnitWithoutDiscountPrice );
		parcel.writeLong( this.totalBuyPrice );
		parcel.writeLong( this.totalDiscountAmount );
		parcel.writeByte( ( byte ) ( this.flagged ? 1 : 0 ) );
	}


	/**
	 * The second slot is read with readDouble because writeToParcel writes the quantity there as a
	 * double; reading it as any other type would misalign every later field.
	 */
	public InvoiceItem( Parcel parcel )
	{
		this.itemId = parcel.readInt();
		this.quantity = parcel.readDouble();
		this.totalUnitPrice = parcel.readLong();
		this.unitDiscountAmount = parcel.readLong();
		this.sortNumber = parcel.readInt();
		this.model = parcel.readParcelable( ProductVariant.class.getClassLoader() );
		this.price = parcel.readLong();
		this.unitWithoutDiscountPrice = parcel.readLong();
		this.totalUnitWithoutDiscountPrice = parcel.readLong();
		this.totalBuyPrice = parcel.readLong();
		this.totalDiscountAmount = parcel.readLong();
		this.flagged = parcel.readByte() != 0;
	}


	public final ProductVariant getModel()
	{
		return model;
	}


	public final double getQuantity()
	{
		return quantity;
	}


	public final long getTotalDiscountAmount()
	{
		return totalDiscountAmount;
	}


	public final long getTotalUnitPrice()
	{
		return totalUnitPrice;
	}


	public final long getUnitDiscountAmount()
	{
		return unitDiscountAmount;
	}


	public final long getUnitWithoutDiscountPrice()
	{
		return unitWithoutDiscountPrice;
	}


	/**
	 * Replaces the variant whose deleted and updated flags Invoice.hasPendingItems checks for this
	 * item.
	 */
	public final void setModel( ProductVariant model )
	{
		this.model = model;
	}


	public final void setQuantity( double quantity )
	{
		this.quantity = quantity;
	}

}
