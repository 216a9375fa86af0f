package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.Attachment;
import app.storage.FileUtils;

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
		Uri uri = launcher.photoUri = FileUtils.getUriForFile(FileUtils.createImageFile());
		launcher.cameraLauncher.launch(uri);
	}

	public final void pickImage() {
		ImagePickerLauncher launcher = this.launcher;
		Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		launcher.galleryLauncher.a(intent);
		launcher.multipleSelection = false;
	}

	public final void pickMultipleImages() {
		ImagePickerLauncher launcher = this.launcher;
		Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// ALLOW_MULTIPLE lets the gallery return several images, which arrive as ClipData rather
		// than getData().
		intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
		launcher.galleryLauncher.a(intent);
		launcher.multipleSelection = true;
	}

	public void onImageFailed(Attachment image, Uri uri) { }

	public void onImagesPicked(ArrayList images) { }
	public void onImagesFailed(ArrayList images) { }

	public void onImagePicked(Attachment image, Uri uri) { }
}
