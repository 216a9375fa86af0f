/*
 * Bottom sheet for picking product images from the camera or the gallery. It makes itself the
 * click handler for the two rows and passes the optional fileValidationData parcel, flagged as
 * selected, to AppUtils.setupUploadSheet. A click then calls openCamera or pickMultipleImages on
 * the session held by the listener and closes the sheet.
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
import app.ui2.ForwardingCallback;

public class ProductImageBottomSheet extends BottomSheetBase implements View.OnClickListener {
    public ProductImageListener listener;
    public LinearLayout galleryLayout;
    public LinearLayout cameraLayout;
    public View rootView;

    /**
     * Declares no methods, so onClick casts the listener to ForwardingCallback; any other
     * implementation throws ClassCastException there.
     */
    public interface ProductImageListener {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.choose_product_image_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.li_gallery);
        cameraLayout = (LinearLayout) rootView.findViewById(R.id.li_camera);
        galleryLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        View sheetView = getView();
        String title = AppUtils.getResString(R.string.uploadFromWithQotation);
        Bundle arguments = getArguments();
        StatsItem validationData;
        if (arguments != null) {
            validationData = (StatsItem) arguments.getParcelable("fileValidationData");
        } else {
            validationData = null;
        }
        if (validationData != null) {
            // Only flagged when the parcel exists; a missing one reaches setupUploadSheet as null.
            validationData.selected = true;
        }
        AppUtils.setupUploadSheet(this, sheetView, title, validationData);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // img_close dismisses without touching the listener; ids other than the two rows and
        // img_close do nothing.
        if (id != R.id.img_close) {
            switch (id) {
                case R.id.li_camera:
                    ProductImageListener productImageListener = this.listener;
                    ((ForwardingCallback) productImageListener).session.openCamera();
                    dismiss();
                    return;
                case R.id.li_gallery:
                    productImageListener = this.listener;
                    ((ForwardingCallback) productImageListener).session.pickMultipleImages();
                    dismiss();
                    return;
                default:
                    return;
            }
        }
        dismiss();
    }
}
