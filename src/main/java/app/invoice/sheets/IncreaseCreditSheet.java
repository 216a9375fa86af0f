/*
 * Bottom sheet for buying SMS credit. It shows the user's current credit, a three-column grid of
 * charge packages read from the local database, and an amount field with plus and minus buttons
 * that step by 10,000. onCreateView must store rootView first, because onViewCreated and
 * CreditInvoiceCallback both work on it. The payment action checks that the amount lies between
 * 10,000 and 500,000 inclusive. If it does, the sheet shows the loading state and sends
 * createSmsInvoice through ShortTimeoutApiProvider. The callback then clears loading and may open
 * the returned link and dismiss the sheet.
 */
package app.invoice.sheets;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;
import java.util.List;

import app.adapters.InventoryAdapter;
import app.checksum.ChargePackageDao;
import app.model.ScoredEntry;
import app.model2.InventoryItem;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public class IncreaseCreditSheet extends BottomSheetBase implements View.OnClickListener {

    public AppPreferences service;
    public ArrayList<InventoryItem> inventoryItems = new ArrayList<>();

    public InventoryAdapter adapter;

    public RecyclerView recyclerView;
    public EditTextWithDecimalPoint priceEdit;
    public ImageView closeImage, plusImage, minusImage;
    public TextViewWithDecimalPoint creditText;
    /**
     * The inflated layout. View lookups use it, and CreditInvoiceCallback toggles the loading
     * state on it.
     */
    public View rootView;




        @Override
        public void onViewCreated( View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            service = new AppPreferences();
            // rootView is the same view that is passed in, since onCreateView returns it.
            closeImage = (ImageView) rootView.findViewById(R.id.img_close);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_inventory_price);
            priceEdit = (EditTextWithDecimalPoint) rootView.findViewById(R.id.edt_price);
            plusImage = (ImageView) rootView.findViewById(R.id.img_price_plus);
            minusImage = (ImageView) rootView.findViewById(R.id.img_price_mines);
            creditText = (TextViewWithDecimalPoint) rootView.findViewById(R.id.txt_credit);

            closeImage.setOnClickListener(this);
            plusImage.setOnClickListener(this);
            minusImage.setOnClickListener(this);

            inventoryItems.clear();
            final AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
            appDatabase.getChecksumDao();
            appDatabase.getAboutUsDao();
            appDatabase.getPlanReservationStatusDao();
            appDatabase.getUserPlanInvoiceDao();
            appDatabase.getGeneralUploadSettingDao();
            appDatabase.getDatabaseSettingDao();
            appDatabase.getSortInvoiceDao();
            appDatabase.getSocialMediaDao();
            appDatabase.getTrackingStatusDao();
            appDatabase.getProductImageUploadSettingDao();
            appDatabase.getPaymentMethodDao();
            appDatabase.getInvoiceTypeDao();
            appDatabase.getUnitDao();
            appDatabase.getPlanDurationDao();
            appDatabase.getPlanFeatureDao();
            appDatabase.getPlanDurationInvoiceDao();
            appDatabase.getGeneralUploadSettingDao();
            appDatabase.getBankDao();
            appDatabase.getSortProductDao();
            appDatabase.getImageReferenceDao();
            appDatabase.getPaymentGatewayDao();
            appDatabase.getTooltipDao();
            appDatabase.getPlanFeaturesPopupDao();
            appDatabase.getStockStatusDao();
            appDatabase.getBehSiteGeneralSettingDao();
            // Of the DAOs fetched here, only the charge package DAO is kept and used below.
            ChargePackageDao chargePackageDao = appDatabase.getChargePackageDao();
            appDatabase.getUploadFileSettingDao();
            appDatabase.getDialogsShowingStatusDao();
            appDatabase.getUserActiveFeatureDao();
            appDatabase.getPlanDurationsInfoDao();
            appDatabase.getInvoiceStatusDao();
            appDatabase.getPlanLimitationDao();
            appDatabase.getPlanDao();
            appDatabase.getAccountingFilterDao();
            appDatabase.getProductTypeDao();


            List<ScoredEntry> dbItems = chargePackageDao.getAll();
            ArrayList<InventoryItem> items= new ArrayList<>();

            // Each stored package becomes an InventoryItem made from its score, title and id, kept
            // in the order getAll returns them.
            for(ScoredEntry item:dbItems){
                items.add(new InventoryItem(item.score,item.title,item.id));
            }

            adapter = new InventoryAdapter(getActivity(), items, new ItemSelectListener(this));
            // The packages are laid out three per row.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);

            // The credit is shown as the raw number followed by the currency string, for example
            // "25000 " plus the currency name.
            creditText.setText(service.getUser().getSmsCredit() + " " + getString(R.string.toman));

            AppUtils.setupActionButton(getString(R.string.payment), getActivity(), view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
                @Override
                public void onAction() {
                    // The empty check comes first, because Integer.parseInt on an empty string
                    // throws NumberFormatException.
                    if (priceEdit.getText().toString().trim().length() == 0) {
                        AppUtils.showToast(getString(R.string.pleaseInsertCashValueErrorToast), getActivity());

                    }else if (Integer.parseInt(priceEdit.getTextWithoutDecimalFormats()) > 500000) {
                        // Anything above 500,000 is rejected; for example, 600,000 shows this
                        // toast and sends nothing.
                        AppUtils.showToast(getString(R.string.maxiumCashValueErrorToast), getActivity());

                    } else if (Integer.parseInt(priceEdit.getTextWithoutDecimalFormats()) < 10000) {
                        // Together with the check above, this makes the accepted range 10,000
                        // through 500,000 inclusive: 9,999 is rejected, while 10,000 and 500,000
                        // both pass.
                        AppUtils.showToast(getString(R.string.miniumCashValueErrorToast), getActivity());
                    } else {
                        Activity activity = getActivity();
                        // Loading is shown before the request is sent, and the callback turns it
                        // off on success, on a server error, and on an error message.
                        AppUtils.setLoading(rootView, true);
                        // The amount is parsed again from the field with its grouping formatting
                        // removed. The sheet and activity are handed to the callback so it can
                        // clear loading, open the link and dismiss.
                        ShortTimeoutApiProvider.getApi().createSmsInvoice(Integer.parseInt(priceEdit.getTextWithoutDecimalFormats())).enqueue(new CreditInvoiceCallback(IncreaseCreditSheet.this, activity));
                    }
                }
            });
        }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false and kept in rootView for later lookups and
        // for the callback.
        rootView = inflater.inflate(R.layout.increase_sms_credit_bottomsheet, container, false);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_price_plus:
                // Both buttons pass priceEdit, so adjustPrice reads and writes the same field.
                adjustPrice(true,priceEdit);
                break;
            case R.id.img_price_mines:
                adjustPrice(false,priceEdit);
                break;
        }

    }

    /**
     * Reads the current amount from priceEdit, writes the stepped value into editText, and returns
     * the amount as it was before the step.
     */
    public int adjustPrice(boolean increase, EditText editText) {
        // An empty field counts as 0, so pressing plus on an empty field gives 10,000.
        int counter = (priceEdit.getText().toString().trim().length() == 0) ? 0 : Integer.parseInt(priceEdit.getTextWithoutDecimalFormats());

        if (increase) {

            // Steps up by 10,000, capped at 500,000, while the value is below 500,000. For example,
            // 490,000 becomes 500,000; at 500,000 a toast is shown instead.
            if (counter < 500000) {
                // The result is capped with Math.min, so 495,000 becomes 500,000 rather than
                // 505,000.
                editText.setText("" + Math.min(counter + 10000, 500000));
            } else {
                AppUtils.showToast(getString(R.string.maxiumCashValueErrorToast), getActivity());

            }
        } else if (counter >= 10000) {
            // Minus steps down only while the amount is at least 10,000, so it never goes
            // negative: 15,000 becomes 5,000, and 5,000 stays as it is.
            editText.setText((counter - 10000) + "");
        }
        return counter;
    }

}
