/*
 * Adds shipping details to the invoice display: packaging and shipping costs, the delivery
 * address, and a button for printing sender information. bindInvoice runs the base binding first,
 * then bindShippingInfo, then shows each cost row only when its amount is nonzero. onCreate
 * creates the address holder and initViews finds the views, and both must have run before any
 * binding touches them. Clicking the print button opens the print dialog when the user's active
 * features include shipping-information printing, or when androidx.fragment.app.r0_2.g() returns
 * true. Otherwise a feature info dialog is shown.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.dialog.PrintSenderDialog;
import app.model2.Invoice;
import app.model2.InvoiceAddress;
import app.checksum.UserActiveFeatureDao;
import app.ui2.AddressInfoHolder;
import app.ui2.AppUtils;
import app.ui2.ShopInfoRepository;
import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.utils.TextViewWithDecimalPoint;

public class InvoiceDetailFragment extends BaseShowInvoiceActivity {

    /**
     * Created in onCreate. It displays the address and reports edits through
     * InvoiceAddressEditListener.
     */
    public AddressInfoHolder sendInformationHelper;

    public FrameLayout printSendInformationButton;
    public TextViewWithDecimalPoint shippingCostView;
    public TextViewWithDecimalPoint packingCostView;
    public FrameLayout sendInformationParent;

    public LinearLayout packingCostLayout;
    public LinearLayout shippingCostLayout;

    @Override
    public void bindInvoice(Invoice invoice) {
        super.bindInvoice(invoice);
        bindShippingInfo(invoice.getInvoiceAddress());
        // A cost of zero hides its row, and any other value shows it.
        if (invoice.getPackagingCost() != 0) {
            packingCostLayout.setVisibility(View.VISIBLE);
        } else {
            packingCostLayout.setVisibility(View.GONE);

        }
        if (invoice.getShippingCost() != 0) {
            shippingCostLayout.setVisibility(View.VISIBLE);
        } else {
            shippingCostLayout.setVisibility(View.GONE);
        }
        // The text is set even when the row is hidden. For example, a cost of 5000 becomes "5000",
        // two spaces, then the toman string.
        packingCostView.setText(invoice.getPackagingCost() + "  " + activity.getString(R.string.toman));
        shippingCostView.setText(invoice.getShippingCost() + "  " + activity.getString(R.string.toman));
    }

    public final void bindShippingInfo(InvoiceAddress shippingInfo) {
        // The address is written onto the invoice field, so an invoice must already be bound
        // before this is called.
        invoice.setInvoiceAddress(shippingInfo);
        // The print button is shown only for an active invoice that has an address.
        if (invoice.getActive() && shippingInfo != null) {
            printSendInformationButton.setVisibility(View.VISIBLE);
        } else {
            printSendInformationButton.setVisibility(View.GONE);
        }
        sendInformationHelper.showAddress(shippingInfo);
        // The whole section is hidden only when there is no address and no receipts; either one
        // keeps it visible.
        boolean emptySendInformation = shippingInfo == null && !AppUtils.isNotEmpty(invoice.getReceipts());
        if (emptySendInformation) {
            sendInformationParent.setVisibility(View.GONE);
        } else {
            sendInformationParent.setVisibility(View.VISIBLE);
        }
    }

    public final void bindInvoiceFromIntent(Intent data) {
        // Expects an Invoice Parcelable under the key "invoice" and rebinds the whole screen from
        // it.
        Invoice invoice = data.getParcelableExtra("invoice");
        bindInvoice(invoice);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. This override reacts only to the print
        // button.
        super.onClick(v);
        if (v.getId() == R.id.frm_printSendInformation) {
            final AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
            db.getChecksumDao();
            db.getAboutUsDao();
            db.getPlanReservationStatusDao();
            db.getUserPlanInvoiceDao();
            UserActiveFeatureDao userActiveFeatureDao = db.getUserActiveFeatureDao();
            db.getDatabaseSettingDao();
            db.getSortInvoiceDao();
            db.getSocialMediaDao();
            db.getTrackingStatusDao();
            db.getProductImageUploadSettingDao();
            db.getPaymentMethodDao();
            db.getInvoiceTypeDao();
            db.getUnitDao();
            db.getPlanDurationDao();
            db.getPlanFeatureDao();
            db.getPlanDurationInvoiceDao();
            db.getServiceItemDao();
            db.getBankDao();
            db.getSortProductDao();
            db.getChargePackageDao();
            db.getPaymentGatewayDao();
            db.getTooltipDao();
            db.getPlanFeaturesPopupDao();
            db.getStockStatusDao();
            db.getBehSiteGeneralSettingDao();
            db.getImageReferenceDao();
            db.getUploadFileSettingDao();

            db.getDialogsShowingStatusDao();
            db.getUserActiveFeatureDao();
            db.getPlanDurationsInfoDao();
            db.getInvoiceStatusDao();
            db.getPlanLimitationDao();
            db.getPlanDao();
            db.getAccountingFilterDao();
            db.getProductTypeDao();
            // Checks the locally stored active features for the print-shipping key.
            boolean hasPermission = userActiveFeatureDao.exists("plan-feature-print-shipping-information");
            if (hasPermission) {
                new PrintSenderDialog(activity, new InvoiceAddressCallback(this)).show();
            } else if (androidx.fragment.app.r0_2.g()) {
                new PrintSenderDialog(activity, new InvoiceAddressCallback(this)).show();
            } else {
                // Without the feature, an info dialog for the same feature key is shown instead of
                // the print dialog.
                ShopInfoRepository shopInfoRepository = new ShopInfoRepository();
                shopInfoRepository.showInfoDialog(activity, "plan-feature-print-shipping-information");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are created after super.onCreate, so that activity and the loading view are
        // available to them.
        editLauncher = new ActivityResultHandler(this, activity);
        sendInformationHelper = new AddressInfoHolder(getLoadingView(), new InvoiceAddressEditListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        sendInformationParent = findViewById(R.id.frm_send_information_parent);
        packingCostView = findViewById(R.id.txt_packing_cost);
        shippingCostView = findViewById(R.id.txt_shipping_cost);
        packingCostLayout = findViewById(R.id.li_packing_cost);
        shippingCostLayout = findViewById(R.id.li_shipping_cost);
        printSendInformationButton = findViewById(R.id.frm_printSendInformation);
        // The screen itself is the click listener, so presses reach onClick above.
        printSendInformationButton.setOnClickListener(this);
    }
}
