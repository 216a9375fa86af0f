/*
 * Turns picked URIs into Attachment objects and checks them against file rules from createSource.
 * Each URI is copied to a temporary file, given a random id, measured against a kilobyte limit and
 * checked for an allowed extension. A failed check does not drop the attachment; instead it marks
 * it compressed and puts the error text in mimeType. getAttachments applies this to a single URI
 * or to every clip item.
 */
package app.ui2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.stats.StatsSource;
import app.model2.Attachment;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

public class UriTools
{
	public UriTools() {}

	@Nullable
	public static Attachment createAttachment(Uri uri) {
		try {
			Attachment attachment = new Attachment();
			attachment.setFileName(app.utils.AppUtils.getFileName(MyApplication.appContext, uri));
			attachment.localPath = String.valueOf(app.utils.AppUtils.copyUriToTempFile(MyApplication.appContext, uri));
			attachment.setId(ThreadLocalRandom.current().nextInt(0, 10000000));
			attachment.thumbUri = uri;
			return attachment;
		}
		catch (IOException e) {
			return null;
		}
	}

	public final Attachment createValidatedAttachment(Uri uri) {
		return createValidatedAttachment(
				createAttachment(uri), uri);
	}

	public final Attachment createValidatedAttachment(Attachment attachment, Uri uri) {
		// A URI that cannot be copied yields the given attachment unchanged, which is null when it
		// comes from the one-argument overload.
		if (createAttachment(uri) == null) {
			return attachment;
		}
		StatsSource fileRules = createSource();
		double maxSizeKb = fileRules.getMaxSizeKb();
		double size = 0.0;
		boolean sizeIsValid;
		if (maxSizeKb != 0.0) {
			Context context = MyApplication.appContext;
			String scheme = uri.getScheme();
			if (scheme.equals("content")) {
				try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
					// The stream is read through to count its size. If opening fails, size stays 0 and the
					// check passes.
					if (stream != null) {
						byte[] buffer = new byte[8192];
						int read;
						while ((read = stream.read(buffer)) != -1) {
							size += read;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (scheme.equals("file")) {
				// For a file URI the length comes from the file itself; any other scheme keeps
				// size 0 and passes.
				String path = uri.getPath();
				File file = null;
				try {
					file = new File(path);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (file != null) {
					size = file.length();
				}
			}
			// Size is compared in kilobytes; for example, 3,145,728 bytes is 3072 KB and fails a
			// 2048 KB limit.
			sizeIsValid = !(size / 1024D > maxSizeKb);
		} else {
			// with no size limit set, the file is rejected as too big
			sizeIsValid = false;
		}
		// A file that is too big returns here, so its extension is never checked.
		if (!sizeIsValid) {
			double maxSize = createSource().getMaxSizeKb();
			String message = String.format(AppUtils.getString(R.string.selectedFileIsBigFileErrorWithoutQotation), maxSize);
			attachment.compressed = true;
			attachment.mimeType = message;
			return attachment;
		}
		boolean allowedExtension = StatsSource.isAllowedExtension(
				attachment.localPath, fileRules.getAllowedExtensions());
		if (!allowedExtension) {
			String message = AppUtils.getString(R.string.invalidFormatFileError);
			attachment.compressed = true;
			attachment.mimeType = message;
		}
		return attachment;
	}

	/**
	 * Subclasses must override this to supply the rules; the base version throws, so validation
	 * needs such a subclass.
	 */
	public StatsSource createSource() {
		throw new NullPointerException();
	}

	public final ArrayList<Attachment> getAttachments(Intent data) {
		ClipData clipData = data.getClipData();
		if (clipData == null) {
			ArrayList<Attachment> images = new ArrayList<>();
			Attachment image = createValidatedAttachment(data.getData());
			// A null attachment, from a URI that could not be read, is left out of the list.
			if (image != null) {
				images.add(image);
			}
			return images;
		} else {
			ArrayList<Attachment> images = new ArrayList<>();
			for (int i = 0; i < clipData.getItemCount(); i++) {
				ClipData.Item item = clipData.getItemAt(i);
				Uri uri = item.getUri();
				Attachment image = createValidatedAttachment(uri);
				if (image != null) {
					images.add(image);
				}
			}
			return images;
		}
	}
}
