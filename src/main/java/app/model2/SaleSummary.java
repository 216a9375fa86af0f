/*
 * Holds aggregate sales figures, an invoice count and a stats breakdown, filled by Gson and
 * carried between components as a Parcel. writeToParcel and the Parcel constructor use one fixed
 * order that differs from the declaration order. stats travels as a nested SalesStats, whose
 * parcel form carries no data.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SaleSummary implements Parcelable
{
	public static final Creator<SaleSummary> CREATOR = new Creator()
	{
		public final SaleSummary createFromParcel( Parcel parcel )
		{
			return new SaleSummary( parcel );
		}


		public final SaleSummary[] newArray( int size )
		{
			return new SaleSummary[ size ];
		}
	};

	@SerializedName( "invoice_count" )
	private       int        invoiceCount;
	@SerializedName( "stats" )
	private       SalesStats stats;
	@SerializedName( "total_buy_price" )
	private       long       totalBuyPrice;
	@SerializedName( "total_cost" )
	private       long       totalCost;
	@SerializedName( "total_packaging_cost" )
	private       long       totalPackagingCost;
	@SerializedName( "total_profit" )
	private       long       totalProfit;
	@SerializedName( "total_sale_price" )
	private       long       totalSalePrice;
	@SerializedName( "total_sales_beh_site" )
	private       long       totalSalesBehSite;
	@SerializedName( "total_shipping_cost" )
	private       long       totalShippingCost;
	@SerializedName( "type" )
	private       String     type;


	public final int describeContents()
	{
		return 0;
	}


	/**
	 * The order is totalSalePrice, stats, type, totalSalesBehSite, totalPackagingCost,
	 * invoiceCount, totalProfit, totalBuyPrice, totalShippingCost, totalCost. The only int is
	 * sixth, so the Parcel constructor must read it there with readInt.
	 */
	public final void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeLong( this.totalSalePrice );
		parcel.writeParcelable( this.stats, flags );
		parcel.writeString( this.type );
		parcel.writeLong( this.totalSalesBehSite );
		parcel.writeLong( this.totalPackagingCost );
		parcel.writeInt( this.invoiceCount );
		parcel.writeLong( this.totalProfit );
		parcel.writeLong( this.totalBuyPrice );
		parcel.writeLong( this.totalShippingCost );
		parcel.writeLong( this.totalCost );
	}


	/**
	 * After a round trip, a non-null stats becomes a fresh SalesStats with both lists null,
	 * because SalesStats writes nothing and its CREATOR ignores the parcel. A null stats stays
	 * null.
	 */
	public SaleSummary( Parcel parcel )
	{
		this.totalSalePrice = parcel.readLong();
		this.stats = parcel.readParcelable( SalesStats.class.getClassLoader() );
		this.type = parcel.readString();
		this.totalSalesBehSite = parcel.readLong();
		this.totalPackagingCost = parcel.readLong();
		this.invoiceCount = parcel.readInt();
		this.totalProfit = parcel.readLong();
		this.totalBuyPrice = parcel.readLong();
		this.totalShippingCost = parcel.readLong();
		this.totalCost = parcel.readLong();
	}


	public final int getInvoiceCount()
	{
		return invoiceCount;
	}


	public final SalesStats getStats()
	{
		return stats;
	}


	public final long getTotalBuyPrice()
	{
		return totalBuyPrice;
	}


	public final long getTotalCost()
	{
		return totalCost;
	}


	public final long getTotalPackagingCost()
	{
		return totalPackagingCost;
	}


	public final long getTotalProfit()
	{
		return totalProfit;
	}


	public final long getTotalSalePrice()
	{
		return totalSalePrice;
	}


	public final long getTotalSalesBehSite()
	{
		return totalSalesBehSite;
	}


	public final long getTotalShippingCost()
	{
		return totalShippingCost;
	}


	public final String getType()
	{
		return type;
	}
}
