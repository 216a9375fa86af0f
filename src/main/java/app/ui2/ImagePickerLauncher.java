/*
 * Owns the three result launchers for getting an image: a TakePicture launcher for the camera, and
 * two StartActivityForResult launchers, pickLauncher and cropLauncher. Each is registered on the
 * activity when one is given, otherwise on the fragment, and each has its own result listener.
 * handleResult then passes a returned intent to the ImagePickerHelper behind the listener,
 * choosing the camera or gallery path by useCamera.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.Attachment;

import java.util.Objects;

/**
 * اسباب گرفتن تصویر با دوربین دیوایس یا انتخاب تصویر از گالری
 */
public final class ImagePickerLauncher {
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> pickLauncher;
    /**
     * Chooses the branch in handleResult: true treats the intent as a camera result, false as a
     * gallery pick.
     */
    public boolean useCamera;
    public ActivityResultLauncher<Intent> cropLauncher;
    /**
     * Read by ImagePickResultCallback when a picture is taken, so it must hold the uri given to
     * the camera before cameraLauncher is launched.
     */
    public Uri photoUri;
    public ImagePickListener listener;
    public boolean multipleSelection;

    /**
     * All registration happens here, so this object must be created while the activity or fragment
     * is still being created.
     */
    public ImagePickerLauncher(FragmentActivity activity, Fragment fragment, ImagePickListener imagePickListener) {
        listener = imagePickListener;
        if (activity != null) {
            cameraLauncher = activity
                    .registerForActivityResult(new ActivityResultContracts.TakePicture(), new PermissionResultHandler(this));
            pickLauncher = activity
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
            cropLauncher = activity
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickResultListener(this));
        } else {
            cropLauncher = fragment
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickResultListenerB(this));
            pickLauncher = fragment
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultListener(this));
            cameraLauncher = fragment
                    .registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImagePickResultCallback(this));
        }
    }

    public static void handleResult(ImagePickerLauncher imagePickerLauncher, Intent intent) {
        ImagePickerHelper presenter;
        Uri uri;
        if (imagePickerLauncher.useCamera) {
            // The listener must be a ProductSelectionCallback, or this cast throws
            // ClassCastException; the gallery branch below relies on the same cast.
            presenter = ((ProductSelectionCallback) imagePickerLauncher.listener).host;
            uri = presenter.getResultUri(intent);
            presenter.handleResultUri(uri);
        } else {
            presenter = ((ProductSelectionCallback) imagePickerLauncher.listener).host;
            Objects.requireNonNull(presenter);
            Uri data = intent.getData();
            Attachment saveLogoResult = presenter.createValidatedAttachment(data);
            // When createValidatedAttachment returns null, nothing further is called for the
            // picked uri.
            if (saveLogoResult != null) {
                presenter.onGalleryImagePicked(saveLogoResult, data);
            }
        }
    }

    public interface ImagePickListener {
    }

}
