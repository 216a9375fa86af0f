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

	public void onGalleryImagePicked(Attachment image, Uri uri) { }

	public void onImagesPicked(ArrayList<Attachment> images) { }
	public void onFilesSelected(ArrayList<Attachment> images) { }

	public void onImagePicked(Attachment image, Uri uri) { }

	public Uri getResultUri(Intent data) {
		return data.getData();
	}

	/**
	 * A gallery multi-pick goes to onImagesPicked and a multi-pick from the file chooser to
	 * onFilesSelected; a single item is validated and attached on its own.
	 */
	public final void onPickResult(Intent data) {
		if (launcher.multipleSelection) {
			onImagesPicked(getAttachments(data));
		} else if (data.getClipData() != null) {
			onFilesSelected(getAttachments(data));
		} else {
			upload(getResultUri(data));
		}
	}

	/**
	 * A single gallery pick. A rejected image is passed on too, with compressed set and its error
	 * text in mimeType.
	 */
	public final void upload(Uri uri) {
		Attachment image = createValidatedAttachment(uri);
		if (image != null) {
			onGalleryImagePicked(image, uri);
		}
	}

	/**
	 * A camera picture, checked the same way as a gallery pick.
	 */
	public final void handleResultUri(Uri uri) {
		Attachment image = createValidatedAttachment(uri);
		if (image != null) {
			attach(image, uri);
		}
	}

	public final void attach(Attachment image, Uri uri) {
		onImagePicked(image, uri);
	}
}
