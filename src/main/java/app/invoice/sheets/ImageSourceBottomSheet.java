/*
 * Bottom sheet offering two image sources. onViewCreated makes this sheet the click handler for
 * the gallery and camera rows and passes the view, a title and the optional fileValidationData
 * parcel to AppUtils.setupUploadSheet. onClick then tells the listener which source was chosen and
 * closes the sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredex.android.R;

import app.model.StatsItem;
import app.ui2.AppUtils;

public class ImageSourceBottomSheet extends BottomSheetBase implements View.OnClickListener {
    public ImageSourceListener listener;
    public LinearLayout galleryLayout;
    public LinearLayout cameraLayout;
    public View rootView;

    /**
     * Must be set by the caller before a row is tapped; each tap on a row calls exactly one of
     * these methods.
     */
    public interface ImageSourceListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.choose_image_general_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.li_gallery);
        cameraLayout = (LinearLayout) rootView.findViewById(R.id.li_camera);
        galleryLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both give null, which is passed on unchanged.
        StatsItem validationData = arguments != null ? (StatsItem) arguments.getParcelable("fileValidationData") : null;
        AppUtils.setupUploadSheet(this, getView(), AppUtils.getResString(R.string.uploadFromWithQotation), validationData);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // A click from img_close skips the switch and dismisses without notifying the listener;
        // ids other than the two rows and img_close do nothing.
        if (id != R.id.img_close) {
            switch (id) {
                case R.id.li_camera:
                    this.listener.onCameraSelected();
                    dismiss();
                    return;
                case R.id.li_gallery:
                    this.listener.onGallerySelected();
                    dismiss();
                    return;
                default:
                    return;
            }
        }
        dismiss();
    }
}
