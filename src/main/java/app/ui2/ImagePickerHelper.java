package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.Attachment;
import app.utils.AppUtils;

import java.util.ArrayList;

/**
 * Starts camera or gallery picks. The result hooks below are empty, so subclasses override the
 * ones they need.
 */
public class ImagePickerHelper extends UriTools
{
	public Fragment fragment;
	public FragmentActivity hostActivity;
	public ImagePickerLauncher launcher;

	public ImagePickerHelper(FragmentActivity activity, Fragment fragment) {
		this.fragment = fragment;
		this.hostActivity = activity;
		this.launcher = new ImagePickerLauncher(activity, fragment, new ProductSelectionCallback(this));
	}

	/**
	 * Uses the fragment's activity when a fragment was given. That is null while the fragment is
	 * not attached.
	 */
	public final FragmentActivity getHostActivity() {
		Fragment controller = fragment;
		if (controller == null) {
			return hostActivity;
		}
		return controller.getActivity();
	}

	public final void openCamera() {
		ImagePickerLauncher launcher = this.launcher;
		// The file Uri is stored on the launcher before launching, so it is still known when the
		// result returns.
		Uri uri = launcher.photoUri = AppUtils.getFileUri(AppUtils.createJpegFileName());
		launcher.cameraLauncher.launch(uri);
	}

	public final void pickImage() {
		ImagePickerLauncher launcher = this.launcher;
		Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		launcher.pickLauncher.launch(intent);
		launcher.multipleSelection = false;
	}

	public final void pickMultipleImages() {
		ImagePickerLauncher launcher = this.launcher;
		Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// ALLOW_MULTIPLE lets the gallery return several images, which arrive as ClipData rather
		// than getData().
		intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
		launcher.pickLauncher.launch(intent);
		launcher.multipleSelection = true;
	}

	public void onImageFailed(Attachment image, Uri uri) { }

	public void onImagesPicked(ArrayList<Attachment> images) { }
	public void onImagesFailed(ArrayList<Attachment> images) { }

	public void onImagePicked(Attachment image, Uri uri) { }

	public void onFilesSelected(ArrayList<Attachment> files) { }

	public Uri extractUri(Intent data) {
		return data.getData();
	}

	public final void upload(Uri uri) {
		Attachment image = createValidatedAttachment(uri);
		if (image != null) {
			attach(image, uri);
		}
	}

	/**
	 * A rejected image carries compressed and its error text in mimeType.
	 */
	public final void attach(Attachment image, Uri uri) {
		if (image.compressed) {
			onImageFailed(image, uri);
		} else {
			onImagePicked(image, uri);
		}
	}
}
