/*
 * Bottom sheet that lets the user attach ticket files either from the gallery or from any document
 * provider. onCreateView keeps the inflated root, which onViewCreated uses to wire both buttons
 * and set a header built from the stored upload-file settings. Each click dismisses the sheet and
 * hands the work to the picker objects of the listener's owner, which requires the listener to be
 * an ActivityRefListener.
 */
package app.invoice.sheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.AppSettingsDao;
import app.model.StatsItem;
import app.ui2.ActivityRefListener;
import app.ui2.AppUtils;
import app.ui2.ImagePickerLauncher;

import java.util.Objects;

public class ChooseTicketFileSheet extends BottomSheetBase implements View.OnClickListener {
    /**
     * Set in onCreateView. onViewCreated reads it directly, so it depends on onCreateView having
     * run first.
     */
    public View rootView;
    public LinearLayout filesButton;
    public TicketFileListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filesButton = (LinearLayout) rootView.findViewById(R.id.li_files);
        LinearLayout galleryButton = (LinearLayout) rootView.
                findViewById(R.id.li_gallery);
        galleryButton.setOnClickListener(this);
        filesButton.setOnClickListener(this);

        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.getAboutUsDao();
        database.getSocialMediaDao();
        database.getInvoiceStatusDao();
        database.getUnitDao();
        database.getBankDao();
        database.getPaymentGatewayDao();
        database.getPlanDao();
        database.getChargePackageDao();
        database.getPaymentMethodDao();
        database.getTrackingStatusDao();
        database.getAccountingFilterDao();
        database.getProductTypeDao();
        database.getSortInvoiceDao();
        database.getSortProductDao();
        database.getServiceItemDao();
        // This DAO supplies the settings object passed to the header below.
        AppSettingsDao settingsDao = database.getUploadFileSettingDao();
        database.getDialogsShowingStatusDao();
        database.getInvoiceTypeDao();
        database.getPlanDurationDao();
        database.getPlanFeatureDao();
        database.getPlanLimitationDao();
        database.getPlanDurationInvoiceDao();
        database.getGeneralUploadSettingDao();
        database.getUserPlanInvoiceDao();
        database.getUserActiveFeatureDao();
        database.getStockStatusDao();
        database.getBehSiteGeneralSettingDao();
        database.getTooltipDao();
        database.getPlanFeaturesPopupDao();
        database.getPlanReservationStatusDao();
        database.getImageReferenceDao();
        database.getPlanDurationsInfoDao();
        database.getProductImageUploadSettingDao();
        database.getDatabaseSettingDao();
        database.getAboutUsSocialDao();
        // The settings item is marked selected before it is handed to the header setup.
        StatsItem allSettings = settingsDao.getSettings();
        allSettings.selected = true;
        // getView() returns the same view that onCreateView stored in rootView.
        AppUtils.setupSheetHeader(this, getView(),
                AppUtils.getString(R.string.uploadFromWithQotation), allSettings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_ticket_file_bottomsheet, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_gallery:
                // The sheet is dismissed before the picker opens in both branches.
                dismiss();
                ((ActivityRefListener) listener).owner.pickMultipleImages();
                break;
            case R.id.li_files:
                dismiss();
                ImagePickerLauncher imagePicker = ((ActivityRefListener) listener).owner.launcher;
                // A missing launcher throws a NullPointerException here, before any intent is
                // built.
                Objects.requireNonNull(imagePicker);
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                imagePicker.pickLauncher.launch(intent);
                break;
        }
    }

    /**
     * An empty interface. Clicks cast the listener to ActivityRefListener to reach its owner.
     */
    public interface TicketFileListener {
    }
}
