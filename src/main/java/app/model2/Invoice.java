/*
 * Carries one invoice, both as Gson fills it from JSON and as it passes between Android components
 * in a Parcel. The Parcel constructor and writeToParcel walk the fields in the same fixed order,
 * and each nullable Integer or Long is preceded by a presence byte, so the two methods must always
 * be edited together. A few getters derive answers instead of returning a field: hasPendingItems
 * scans the item models, isInactive and isUsable combine the status flags, and the two expiration
 * getters turn null into zero. Setters exist for only a subset of fields; the rest change only
 * through Gson or the parcel, apart from the public enabled flag.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.ui2.AppUtils;

public final class Invoice implements Parcelable {

    /**
     * Android finds this static CREATOR by reflection when unparcelling. createFromParcel hands
     * the whole read to the Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Creator<Invoice> CREATOR = new Creator() {
        @Override
        public final Invoice createFromParcel(Parcel parcel) {
            return new Invoice(parcel);
        }

        @Override
        public final Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    @SerializedName("invoice_address")
    private InvoiceAddress invoiceAddress;
    /**
     * This status object is not written to the parcel, so after a round trip it is null while
     * invoiceStatusId survives.
     */
    @SerializedName("invoice_status")
    private ColorStatus invoiceStatus;
    @SerializedName("invoice_items")
    private List<InvoiceItem> invoiceItems;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("expire_date")
    private String expireDate;
    /**
     * This field and the other Integer and Long fields are boxed so that an absent JSON value
     * stays null. The parcel code keeps that null with a presence byte instead of writing zero.
     */
    @SerializedName("payment_method_id")
    private Integer paymentMethodId;
    @SerializedName("tracking_status_id")
    private Integer trackingStatusId;
    @SerializedName("id")
    private int invoiceId;
    @SerializedName("customer")
    private UserAccount customer;
    /**
     * Read through getExpirationTimeRange, which reports null as 0.
     */
    @SerializedName("expiration_time_range")
    private Integer expirationTimeRange;
    @SerializedName("total_discount_price_items")
    private long totalDiscountPriceItems;
    @SerializedName("total_price")
    private long totalPrice;
    @SerializedName("issuance_time_stamp")
    private long issuanceTimeStamp;
    @SerializedName("receipts")
    private List<Attachment> receipts;
    @SerializedName("is_service")
    private boolean isService;
    @SerializedName("discount")
    private Long discount;
    @SerializedName("social_media")
    private SocialMedia socialMedia;
    @SerializedName("is_expired")
    private boolean isExpired;
    @SerializedName("customer_id")
    private int customerId;
    /**
     * Like invoiceStatus, this object is left out of the parcel, while trackingStatusId is
     * carried.
     */
    @SerializedName("tracking_status")
    private Slide trackingStatus;
    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;
    @SerializedName("packaging_cost")
    private Long packagingCost;
    @SerializedName("is_archived")
    private boolean isArchived;
    @SerializedName("pdf_receiver_link_with_sender")
    private String pdfReceiverLinkWithSender;
    @SerializedName("issuance_date")
    private DateParts issuanceDate;
    @SerializedName("invoice_status_id")
    private Integer invoiceStatusId;
    @SerializedName("invoice_code")
    private int invoiceCode;
    @SerializedName("necessary_information")
    private FaqQuestion necessaryInformation;
    @SerializedName("total_final_price_items")
    private long totalFinalPriceItems;
    @SerializedName("shipping_cost")
    private Long shippingCost;
    @SerializedName("active")
    private boolean active;
    @SerializedName("social_media_id")
    private int socialMediaId;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user")
    private UserAccount user;
    @SerializedName("pdf_receiver_link_without_sender")
    private String pdfReceiverLinkWithoutSender;
    @SerializedName("invoice_referral")
    private TitledImage invoiceReferral;
	@SerializedName("expiration_days")
	private Integer expirationDays;
    @SerializedName("is_today")
    private boolean isToday;
    @SerializedName("link_sent")
    private boolean linkSent;
    @SerializedName("notes")
    private String notes;
    @SerializedName("created_by_app")
    private boolean createdByApp;
    @SerializedName("postage_code")
    private String postageCode;
    @SerializedName("url")
    private String url;

    /**
     * It has no SerializedName, so Gson matches it by the field name enabled. It is public and
     * mutable, and it is the last value in the parcel.
     */
    public boolean enabled;


    /**
     * Every field keeps its default, so the boxed fields are null and the expiration getters
     * report 0 until a value is set.
     */
    public Invoice() {
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them, and adding, removing or
     * reordering one read shifts every later value. invoiceStatus and trackingStatus are never
     * read here, so they stay null.
     */
    public Invoice(Parcel parcel) {
        // A 0 byte means the writer had null and wrote no long after it; otherwise the long
        // follows. For example, a packagingCost of 5000 was written as byte 1 then 5000, and both
        // are read here.
        if ( parcel.readByte() == 0 ) {
            packagingCost = null;
        } else {
            packagingCost = parcel.readLong();
        }
        // readParcelable returns null where the writer passed null, so any nested object can be
        // null after unparcelling.
        issuanceDate = parcel.readParcelable( DateParts.class.getClassLoader() );
        invoiceReferral = parcel.readParcelable( TitledImage.class.getClassLoader() );
        notes = parcel.readString();
        pdfLink = parcel.readString();
        if ( parcel.readByte() == 0 ) {
            trackingStatusId = null;
        } else {
            trackingStatusId = parcel.readInt();
        }
        if ( parcel.readByte() == 0 ) {
            discount = null;
        } else {
            discount = parcel.readLong();
        }
        // createTypedArrayList builds each element through the given CREATOR and pairs with
        // writeTypedList on the writing side. A list written as null comes back as null.
        receipts = parcel.createTypedArrayList( Attachment.CREATOR );
        postageCode = parcel.readString();
        // This is the list that hasPendingItems later scans.
        invoiceItems = parcel.createTypedArrayList( InvoiceItem.CREATOR );
        if ( parcel.readByte() == 0 ) {
            invoiceStatusId = null;
        } else {
            invoiceStatusId = parcel.readInt();
        }
        invoiceId = parcel.readInt();
        if ( parcel.readByte() == 0 ) {
            expirationDays = null;
        } else {
            expirationDays = parcel.readInt();
        }
		if ( parcel.readByte() == 0 ) {
			expirationTimeRange = null;
		} else {
			expirationTimeRange = parcel.readInt();
		}
        totalPrice = parcel.readLong();
        if ( parcel.readByte() == 0 ) {
            shippingCost = null;
        } else {
            shippingCost = parcel.readLong();
        }
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        isToday = parcel.readByte() != 0;
        isService = parcel.readByte() != 0;
        createdByApp = parcel.readByte() != 0;
        url = parcel.readString();
        invoiceCode = parcel.readInt();
        invoiceAddress = parcel.readParcelable( InvoiceAddress.class.getClassLoader() );
        if ( parcel.readByte() == 0 ) {
            paymentMethodId = null;
        } else {
            paymentMethodId = parcel.readInt();
        }
        socialMediaId = parcel.readInt();
        expireDate = parcel.readString();
        isExpired = parcel.readByte() != 0;
        linkSent = parcel.readByte() != 0;
        active = parcel.readByte() != 0;
        isArchived = parcel.readByte() != 0;
        userId = parcel.readInt();
        customerId = parcel.readInt();
        issuanceTimeStamp = parcel.readLong();
        // user and customer are both UserAccount with the same class loader, so only their
        // position tells them apart; swapping these two reads would swap the accounts.
        user = parcel.readParcelable( UserAccount.class.getClassLoader() );
        customer = parcel.readParcelable( UserAccount.class.getClassLoader() );
        socialMedia = parcel.readParcelable( SocialMedia.class.getClassLoader() );
        necessaryInformation = parcel.readParcelable( FaqQuestion.class.getClassLoader() );
        pdfReceiverLinkWithoutSender = parcel.readString();
        pdfReceiverLinkWithSender = parcel.readString();
        paymentMethod = parcel.readParcelable( PaymentMethod.class.getClassLoader() );
        totalDiscountPriceItems = parcel.readLong();
        totalFinalPriceItems = parcel.readLong();
        // enabled is read last because writeToParcel writes it last.
        enabled = parcel.readByte() != 0;
    }

    public final boolean getActive() {
        return active;
    }
    public final List<Attachment> getReceipts() {
        return receipts;
    }
    public final int getInvoiceId() {
        return invoiceId;
    }
    public final boolean getLinkSent() {
        return linkSent;
    }
    public final Long getDiscount() {
        return discount;
    }
    public final Long getShippingCost() {
        return shippingCost;
    }
    public final Long getPackagingCost() {
        return packagingCost;
    }
    public final SocialMedia getSocialMedia() {
        return socialMedia;
    }
    public final int getSocialMediaId() {
        return socialMediaId;
    }
    public final String getNotes() {
        return notes;
    }
    public final String getUrl() {
        return url;
    }
    public final String getPostageCode() {
        return postageCode;
    }

    // True when there are no items, or when any item's model is flagged by either check.
    public final boolean hasPendingItems() {
        if ( !AppUtils.isNotEmpty( invoiceItems ) ) {
            return true;
        }
        // The loop returns at the first flagged model. For items A (clean), B (deleted) and C, it
        // stops at B and never reads C.
        for ( InvoiceItem invoiceItem : invoiceItems ) {
            // Each item is expected to carry a model, since its flags are read directly.
            ProductVariant productVariant = invoiceItem.getModel();
            if ( productVariant.isDeleted() || productVariant.isUpdated() ) {
                return true;
            }
        }
        return false;
    }


    public final UserAccount getCustomer() {
        return customer;
    }

    public final String getPdfReceiverLinkWithSender() {
        return pdfReceiverLinkWithSender;
    }

    public final String getPdfReceiverLinkWithoutSender() {
        return pdfReceiverLinkWithoutSender;
    }

    public final Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public final PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public final String getPdfLink() {
        return pdfLink;
    }

    public final Slide getTrackingStatus() {
        return trackingStatus;
    }

    public final Integer getTrackingStatusId() {
        return trackingStatusId;
    }

    public final ColorStatus getInvoiceStatus() {
        return invoiceStatus;
    }

    public final long getIssuanceTimeStamp() {
        return issuanceTimeStamp;
    }

    public final Integer getInvoiceStatusId() {
        return invoiceStatusId;
    }

    public final InvoiceAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public final int getInvoiceCode() {
        return invoiceCode;
    }

    public final boolean getIsArchived() {
        return isArchived;
    }

    public final boolean getIsExpired() {
        return isExpired;
    }

    public final FaqQuestion getNecessaryInformation() {
        return necessaryInformation;
    }

    public final List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }
    public final boolean getIsService() {
        return isService;
    }

    /**
     * Any one of three conditions is enough: expired, archived or not active. Unlike isUsable it
     * also looks at active, so an invoice with active false that is neither archived nor expired
     * is both inactive and usable.
     */
    public final boolean isInactive() {
        return isExpired || isArchived || !active;
    }

    /**
     * The active flag is ignored; the result is true exactly when neither isArchived nor isExpired
     * is set.
     */
    public final boolean isUsable() {
        return !isArchived && !isExpired;
    }

    public final long getTotalFinalPriceItems() {
        return totalFinalPriceItems;
    }

    public final long getTotalPrice() {
        return totalPrice;
    }

    public final long getTotalDiscountPriceItems() {
        return totalDiscountPriceItems;
    }

    /**
     * An absent range is reported as 0, so callers cannot tell an unset range from an explicit 0.
     * The field itself stays null, and the parcel still writes it as absent.
     */
    public final Integer getExpirationTimeRange() {
        if ( expirationTimeRange == null ) {
            return Integer.valueOf( 0 );
        }
        return expirationTimeRange;
    }
    /**
     * Uses the same null-to-0 mapping as getExpirationTimeRange, applied to expirationDays.
     */
    public final Integer getExpirationDays() {
        if ( expirationDays == null ) {
            return Integer.valueOf( 0 );
        }
        return expirationDays;
    }
	public final void setTrackingStatusId( Integer trackingStatusId ) {
		this.trackingStatusId = trackingStatusId;
    }
	public final void setInvoiceAddress( InvoiceAddress invoiceAddress ) {
		this.invoiceAddress = invoiceAddress;
    }
    public final void setNecessaryInformation( FaqQuestion necessaryInformation ) {
        this.necessaryInformation = necessaryInformation;
    }
    /**
     * Passing null clears the cost, which then travels through the parcel as absent rather than as
     * 0.
     */
    public final void setShippingCost( Long shippingCost ) {
        this.shippingCost = shippingCost;
    }
    public final void setIssuanceDate( DateParts issuanceDate ) {
        this.issuanceDate = issuanceDate;
    }
    public final void setPackagingCost( Long packagingCost ) {
        this.packagingCost = packagingCost;
    }
    public final void setSocialMediaId( int socialMediaId ) {
        this.socialMediaId = socialMediaId;
    }
    public final void setPostageCode( String postageCode ) {
        this.postageCode = postageCode;
    }
	/**
	 * The argument is stored in expirationTimeRange; expirationDays has its own setter below.
	 */
	public final void setExpirationTimeRange( Integer expirationDays ) {
		this.expirationTimeRange = expirationDays;
	}
	public final void setDiscount( Long discount ) {
		this.discount = discount;
	}
	public final void setExpirationDays( Integer expirationDays ) {
		this.expirationDays = expirationDays;
	}
    public final void setNotes( String notes ) {
        this.notes = notes;
    }
    public final void setCustomer( UserAccount customer ) {
        this.customer = customer;
    }
    /**
     * The caller's list itself is stored, not a copy, so later changes to that list show up in
     * this invoice.
     */
    public final void setReceipts( List<Attachment> items ) {
        this.receipts = items;
    }
    public final boolean getCreatedByApp() {
        return createdByApp;
    }
    public final DateParts getIssuanceDate() {
        return issuanceDate;
    }


	/**
	 * 0 means no file descriptors are among the flattened contents.
	 */
	@Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order the Parcel constructor reads them, leaving out invoiceStatus
     * and trackingStatus. Each nullable Integer or Long is a presence byte, 0 for null or 1,
     * followed by the value only when present. A null discount therefore costs one byte, and a
     * discount of 300 costs one byte plus eight.
     */
    @Override
    public final void writeToParcel( Parcel parcel, int flags ) {
        if ( packagingCost == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeLong( packagingCost );
        }
        parcel.writeParcelable( issuanceDate, flags );
        parcel.writeParcelable( invoiceReferral, flags );
        parcel.writeString( notes );
        parcel.writeString( pdfLink );
        if ( trackingStatusId == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeInt( trackingStatusId );
        }
        if ( discount == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeLong( discount );
        }
        // writeTypedList flattens each element through its own writeToParcel without writing class
        // names, which is why the reader must supply Attachment.CREATOR and InvoiceItem.CREATOR.
        parcel.writeTypedList( receipts );
        parcel.writeString( postageCode );
        parcel.writeTypedList( invoiceItems );
        if ( invoiceStatusId == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeInt( invoiceStatusId );
        }
        parcel.writeInt( invoiceId );
        if ( expirationDays == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeInt( expirationDays );
        }
		if ( expirationTimeRange == null ) {
			parcel.writeByte( ( byte ) 0 );
		} else {
			parcel.writeByte( ( byte ) 1 );
			parcel.writeInt( expirationTimeRange );
		}
        parcel.writeLong( totalPrice );
        if ( shippingCost == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeLong( shippingCost );
        }
        parcel.writeByte( ( byte ) ( isToday ? 1 : 0 ) );
        parcel.writeByte( ( byte ) ( isService ? 1 : 0 ) );
        parcel.writeByte( ( byte ) ( createdByApp ? 1 : 0 ) );
        parcel.writeString( url );
        parcel.writeInt( invoiceCode );
        parcel.writeParcelable( invoiceAddress, flags );
        if ( paymentMethodId == null ) {
            parcel.writeByte( ( byte ) 0 );
        } else {
            parcel.writeByte( ( byte ) 1 );
            parcel.writeInt( paymentMethodId );
        }
        parcel.writeInt( socialMediaId );
        parcel.writeString( expireDate );
        parcel.writeByte( ( byte ) ( isExpired ? 1 : 0 ) );
        parcel.writeByte( ( byte ) ( linkSent ? 1 : 0 ) );
        parcel.writeByte( ( byte ) ( active ? 1 : 0 ) );
        parcel.writeByte( ( byte ) ( isArchived ? 1 : 0 ) );
        parcel.writeInt( userId );
        parcel.writeInt( customerId );
        parcel.writeLong( issuanceTimeStamp );
        parcel.writeParcelable( user, flags );
        parcel.writeParcelable( customer, flags );
        parcel.writeParcelable( socialMedia, flags );
        parcel.writeParcelable( necessaryInformation, flags );
        parcel.writeString( pdfReceiverLinkWithoutSender );
        parcel.writeString( pdfReceiverLinkWithSender );
        parcel.writeParcelable( paymentMethod, flags );
        parcel.writeLong( totalDiscountPriceItems );
        parcel.writeLong( totalFinalPriceItems );
        parcel.writeByte( ( byte ) ( enabled ? 1 : 0 ) );
    }

}
