/*
 * Shows the about-us screen. After setting the toolbar and the app version text, it reads every
 * stored about-us content item and every about-us social entry from the local database. Each
 * social entry is wrapped as a SocialMedia, and each content item gets the social entries whose
 * about-us id equals its own id. The grouped list goes, with an AboutUsCallback, to an
 * AboutUsAdapter shown in the RecyclerView. All of this runs synchronously inside onCreate, so the
 * database reads happen on the calling thread.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.adapters.AboutUsAdapter;
import base.BaseActivity;
import app.callbacks.AboutUsCallback;
import app.checksum.AboutUsDao;
import app.checksum.AboutUsSocialDao;
import app.model.ContentItem;
import app.model.TextEntry;
import app.model2.SocialMedia;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends BaseActivity {
    public RecyclerView recycler;
    public AboutUsActivity thisActivity;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        thisActivity = this;
        AppUtils.setupToolbar(this, null, getString(R.string.aboutUsTitle), DEFAULT_VALUE, true);
        recycler = findViewById(R.id.rec_about_us);
        final TextView appVersion = findViewById(R.id.txt_app_version);
        appVersion.setText(AppUtils.getAppVersion());
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        // Every DAO of the database is requested once; only the about-us DAOs are used here
        db.getSocialMediaDao();
        db.getInvoiceStatusDao();
        db.getBankDao();
        db.getPaymentGatewayDao();
        db.getPlanDao();
        db.getChargePackageDao();
        db.getPaymentMethodDao();
        db.getTrackingStatusDao();
        db.getUnitDao();
        db.getAccountingFilterDao();
        db.getInvoiceTypeDao();
        db.getProductTypeDao();
        db.getSortInvoiceDao();
        db.getSortProductDao();
        db.getUploadFileSettingDao();
        db.getServiceItemDao();
        db.getDialogsShowingStatusDao();
        db.getChecksumDao();
        db.getPlanDurationDao();
        db.getPlanFeatureDao();
        db.getPlanLimitationDao();
        db.getPlanDurationInvoiceDao();
        db.getGeneralUploadSettingDao();
        AboutUsDao aboutUsDao = db.getAboutUsDao();
        AboutUsSocialDao aboutUsSocialDao = db.getAboutUsSocialDao();
        db.getUserPlanInvoiceDao();
        db.getUserActiveFeatureDao();
        db.getStockStatusDao();
        db.getBehSiteGeneralSettingDao();
        db.getTooltipDao();
        db.getPlanFeaturesPopupDao();
        db.getPlanReservationStatusDao();
        db.getImageReferenceDao();
        db.getPlanDurationsInfoDao();
        db.getProductImageUploadSettingDao();
        List<ContentItem> aboutUsContentItems = aboutUsDao.getAll();
        List<TextEntry> aboutUsSocialItemsEntry = aboutUsSocialDao.getAll();
        ArrayList<ContentItem> aboutUsContentItemsList = new ArrayList<>();
        ArrayList<SocialMedia> aboutUsSocialItems = new ArrayList<>();
        // Converts each stored social entry into a SocialMedia built from its title, id and value,
        // keeping database order.
        for (TextEntry textEntry : aboutUsSocialItemsEntry){
            aboutUsSocialItems.add(new SocialMedia(textEntry.title, textEntry.id, textEntry.value));
        }
        // Nested scan: every social entry is checked for each content item, so the cost is items
        // times entries. An entry is attached to each item whose id equals its getAboutUsId, and
        // an entry that matches no item is never shown. Example: items with ids 1 and 2 and
        // entries linked to 2, 2 and 5 give item 1 no entries and item 2 two entries, and the
        // third entry is dropped.
        for (int i = 0; i < aboutUsContentItems.size(); i++){
            ContentItem item = aboutUsContentItems.get(i);
            aboutUsContentItemsList.add(item);
            ArrayList<SocialMedia> itemSocialItems = new ArrayList<>();
            for (int j = 0; j < aboutUsSocialItems.size(); j++){
                SocialMedia socialItem = aboutUsSocialItems.get(j);
                if (item.id == socialItem.getAboutUsId()){
                    itemSocialItems.add(socialItem);
                }
            }
            // get(i) is the object just added, because the list grows by one item per pass. Its
            // items list is replaced rather than appended, so previous contents are dropped and an
            // item without matches gets an empty list, not null.
            aboutUsContentItemsList.get(i).items = new ArrayList<>();
            aboutUsContentItemsList.get(i).items.addAll(itemSocialItems);
        }

        AboutUsCallback aboutUsCallback = new AboutUsCallback(this);
        AboutUsAdapter adapter = new AboutUsAdapter(this, aboutUsContentItemsList, aboutUsCallback);
        b0_2.j(1, recycler);
        recycler.setAdapter(adapter);
    }
}
