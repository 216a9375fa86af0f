/*
 * Shows the social media chosen for contacting a customer and lets the user change it. Clicking
 * the social row opens a SocialSheet that receives the current socialId in its arguments. The
 * chosen item comes back through a SocialResultListener, which calls bind to update the name, the
 * icon loaded from the item's note URL, and socialId.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.invoice.sheets.SocialSheet;
import app.model2.SocialMedia;

public final class SocialConnectItem implements OnClickListener {
    public final FragmentActivity activity;
    public ImageView socialIcon;
    public TextView socialName;
    /**
     * Stays 0 until bind receives a non-null item, so the first sheet opened gets 0.
     */
    public int socialId;

    public SocialConnectItem(FragmentActivity activity) {
        this.activity = activity;
        socialIcon = activity.findViewById(R.id.img_social);
        socialName = activity.findViewById(R.id.txt_social);
        LinearLayout selectSocialButton = activity.findViewById(R.id.li_social);
        selectSocialButton.setOnClickListener(this);
    }

    public void bind(SocialMedia socialMedia) {
        // A null item leaves the name, icon and id unchanged.
        if (socialMedia != null) {
            socialName.setText(socialMedia.getTitle());
            String iconUrl = socialMedia.note;
            if (AppUtils.hasText(iconUrl)) {
                ImageLoader.load(activity, iconUrl, socialIcon, null);
            } else {
                // Clears the icon so one from an earlier choice does not remain when the new item
                // has no URL.
                socialIcon.setImageDrawable(null);
            }
            socialId = socialMedia.getMediaId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_social:
                // A new listener and sheet are created on each click, and the listener writes back
                // into this item.
                SocialResultListener resultListener = new SocialResultListener(this);
                SocialSheet socialSheet = new SocialSheet();
                Bundle bundle = new Bundle();
                bundle.putString("title", AppUtils.getString(R.string.socialOfConnectToCustmerWithoutQuotation));
                bundle.putInt("socialId", socialId);
                socialSheet.setArguments(bundle);
                socialSheet.listener = resultListener;
                socialSheet.show(activity.getSupportFragmentManager(), socialSheet.getTag());
                break;
        }
    }
}
