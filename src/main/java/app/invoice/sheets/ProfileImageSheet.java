/*
 * Bottom sheet for the shop logo in MyShopInformationActivity, offering to pick a new image from
 * the gallery or delete the current one. The delete option appears only when the "hasShopLogo"
 * argument is true. Both actions write straight into the hosting activity's fields.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;

public class ProfileImageSheet extends BottomSheetBase implements View.OnClickListener {
    public ImageView closeButton;
    public LinearLayout galleryButton, deleteButton;
    public ProfileImageListener listener;

    public interface ProfileImageListener {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton = (ImageView) view.findViewById(R.id.img_close);
        galleryButton = (LinearLayout) view.findViewById(R.id.li_gallery);
        deleteButton = (LinearLayout) view.findViewById(R.id.li_delete);
        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        // A missing bundle or a missing key both read as false, which hides the delete option.
        if (bundle != null ? bundle.getBoolean("hasShopLogo") : false)
            deleteButton.setVisibility(View.VISIBLE);
        else
            deleteButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choose_profile_image_bottom_sheet, container, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.li_gallery:
                // The host must be a MyShopInformationActivity, or this cast throws a
                // ClassCastException.
                MyShopInformationActivity activity = (MyShopInformationActivity) getActivity();
                // The value 10 is stored on the activity before picking starts.
                activity.pendingImageRequest = 10;
                activity.imageUploader.pickImage();
                dismiss();
                break;
            case R.id.li_delete:
                MyShopInformationActivity activity2 = (MyShopInformationActivity) getActivity();
                // Deleting resets the logo state in one pass: the item and flag are cleared,
                // shopType becomes 1, the placeholder indicator is shown and the image is blanked.
                activity2.logoImageItem = null;
                activity2.shopType = 1;
                activity2.hasShopLogo = false;
                activity2.logoIndicator.setVisibility(View.VISIBLE);
                activity2.shopLogo.setImageDrawable(null);
                // The form is marked changed so the removal counts as an edit, and the edit icon
                // is updated before the sheet closes.
                activity2.isFormChanged = true;
                activity2.setLogoEditIcon(true);
                dismiss();
                break;
        }
    }
}
