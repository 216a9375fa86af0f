/*
 * Continues image resizing once a bitmap is decoded. Files whose extension is in the convertible
 * list are first saved as a new image whose URI replaces the resizer's, then resized by type;
 * other files are resized straight away. A cancelled save and a decode failure both end in the
 * resizer's failure listener.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.net.Uri;

import app.stats.StatsSource;
import app.model.ImageSizeConfig;
import app.model2.Attachment;

public final class ResizedBitmapListener implements ImageResizer.BitmapListener
{
	public final ImageResizer resizer;
	public final Attachment attachment;

	@Override
	public final void onBitmapReady(Bitmap bitmap, int width, int height)
	{
		ImageResizer resizer = this.resizer;
		Attachment attachment = this.attachment;
		ImageSizeConfig config = resizer.settings;
		if (StatsSource.isAllowedExtension(
				attachment.localPath, config != null ?
						config.getConvertibleFormats() : "heic,HEIC,heif,HEIF")) {
			ImageResizer.saveBitmap(this.resizer, bitmap, new ImageResizer.SaveListener()
			{
				@Override
				public void onPicked(Uri uri)
				{
					ImageResizer resizer = ResizedBitmapListener.this.resizer;
					resizer.imageUri = uri;
					ImageResizer.resizeByType(resizer, width, height);
				}

				@Override
				public void onCancel()
				{
					ResizedBitmapListener.this.resizer.listener.onFailure();
				}
			});
		}
		else {
			ImageResizer.resizeByType(this.resizer, width, height);
		}
	}

	@Override
	public final void onFailure()
	{
		resizer.listener.onFailure();
	}

	public ResizedBitmapListener(final ImageResizer resizer, final Attachment attachment) {
		this.resizer = resizer;
		this.attachment = attachment;
	}
}
