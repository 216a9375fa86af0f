/*
 * Shows contact channels in a recycler, the address with a map image, and a tooltip card that
 * links to the FAQ screen. onCreate finds the views, sets up the adapter and toolbar, turns on the
 * page loader and queues the contact-us request to CallUsLoadCallback. bindAddress fills the
 * address parts, and bindField decides whether each view is shown, hidden or removed.
 * dismissLoading turns the loader off and closes the screen when its flag is false.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import app.adapters.ContactUsAdapter;
import app.callbacks.CallUsListener;
import app.callbacks.CallUsLoadCallback;
import interfaces.BindAction;
import app.model2.Address;
import app.model2.PromoBanner;
import app.ui2.ImageLoader;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class CallUsActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_NONE = 0;

    public RecyclerView contactRecycler;
    /**
     * Read by the map click handler; bindAddress takes its own parameter and does not set this
     * field.
     */
    public Address address;

    public ImageView mapImage, tooltipImage, closeTooltipImage;
    public TextView tooltipTitleText, tooltipButton, addressText, tooltipDescriptionText;
    public ArrayList<PromoBanner> contacts = new ArrayList<>();
    /**
     * Self-reference set in onCreate; the map click passes it to openUrl.
     */
    public CallUsActivity activity;
    public ContactUsAdapter contactAdapter;
    public FrameLayout addressParent;
    public LinearLayout addressLayout;

    @Override
    public void onClick(View view) {

        // Only the tooltip button and the map image are registered as click targets in onCreate.
        switch (view.getId()) {

            case R.id.txt_tooltip_button: {
                Intent intent = new Intent(this, FaqActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.img_map: {
                // Builds a maps query from latitude and longitude, for example 35.7 and 51.4 give
                // "...?q=35.7,51.4".
                String geoUri = "http://maps.google.com/maps?q=" + address.getLatitude() + "," + address.getLongitude();
                AppUtils.openUrl(geoUri, activity);
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_us);
        activity = this;
        closeTooltipImage = findViewById(R.id.img_close_tooltip);
        addressLayout =findViewById(R.id.li_address);
        tooltipImage = findViewById(R.id.img_tooltip);
        tooltipTitleText = findViewById(R.id.txt_tooltip_title);
        mapImage = findViewById(R.id.img_map);
        contactRecycler = findViewById(R.id.rec_contact_us);
        addressParent = findViewById(R.id.frm_address_parent);
        tooltipDescriptionText = findViewById(R.id.txt_tooltip_description);
        tooltipButton = findViewById(R.id.txt_tooltip_button);
        addressText = findViewById(R.id.txt_address);
        // The close icon of the tooltip card is removed from the layout on this screen.
        closeTooltipImage.setVisibility(View.GONE);

        tooltipButton.setOnClickListener(this);
        mapImage.setOnClickListener(this);
        contactAdapter = new ContactUsAdapter(contacts, this, new CallUsListener(this));

        b0_2.j(1, contactRecycler);
        contactRecycler.setAdapter(contactAdapter);

        AppUtils.setupToolbar(this, null, getString(R.string.callUsTitle), 0, true);

        AppUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), true);
        ShortTimeoutApiProvider.getApi().getContactUs().enqueue(new CallUsLoadCallback(this));
        // Tooltip texts and icon are taken from application resources instead of layout values.
        tooltipDescriptionText.setText(MyApplication.appContext.getResources().getString(R.string.callUsFaqDesc));
        tooltipButton.setText(MyApplication.appContext.getResources().getString(R.string.see));
        tooltipTitleText.setText(MyApplication.appContext.getResources().getString(R.string.faqTitle));
        tooltipImage.setImageDrawable(MyApplication.appContext.getResources().getDrawable(R.drawable.ic_faq_call_us));

    }

    /**
     * Always hides the page loader; when alreadyHasAccount is false the activity is finished as
     * well.
     */
    public static void dismissLoading(CallUsActivity activity, boolean alreadyHasAccount) {
        AppUtils.setPageLoading(activity.findViewById(android.R.id.content).getRootView(), false);
        if (!alreadyHasAccount) {
            activity.finish();
        }
    }

    public final void bindAddress(Address address) {

        // The map view appears only if the image value passes bindField's checks, and only then is
        // the image loaded.
        bindField(address.getMapImage(), mapImage, new BindAction() {
            @Override
            public void run() {
                ImageLoader.load(CallUsActivity.this, address.getMapImage(), mapImage, null);
            }
        });
        // The address text is set only when the address string is non-empty; otherwise its
        // container is hidden.
        bindField(address.getAddress(), addressLayout, new BindAction() {
            @Override
            public void run() {
                addressText.setText(address.getAddress());
            }
        });

    }

    /**
     * Visibility rules: a null view does nothing; a non-empty String shows the view and runs the
     * action; an empty String makes the view INVISIBLE, keeping its space, and skips the action;
     * null removes the view with GONE; any other non-null value shows the view and runs the
     * action. For example, an address of "" leaves addressLayout invisible and addressText
     * unchanged.
     */
    public final void bindField(Object field, View itemView, BindAction action) {
        if (itemView == null) {
            return;
        }
        if (field instanceof String) {
            if (AppUtils.isNotEmpty((String) field)) {
                itemView.setVisibility(View.VISIBLE);
                action.run();
            } else {
                itemView.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (field == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            action.run();
        }
    }
}
