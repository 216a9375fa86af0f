/*
 * Sets which views of an upload row are visible for each stage: error, file ready, in progress and
 * not yet started. Each method hides the frames of the other stages and shows its own. All but
 * showError skip a null holder. The cover title is shown for the row at adapter position 0 through
 * showActionRow.
 */
package app.ui2;

import android.view.View;

import app.adapters.ImageListAdapter;
import app.model2.Attachment;

/**
 * بروزرسانی رابط‌کاربری بارگذاری
 */
public final class UploadViewUpdater {

    /**
     * هنگام بروز خطا
     */
    public static void showError(ImageListAdapter.UploadImageViewHolder viewHolder, String noReceiptFound) {
        viewHolder.uploadProgressFrame.setVisibility(View.GONE);
        viewHolder.uploadErrorText.setText(noReceiptFound);
        viewHolder.cropAndDeleteLayout.setVisibility(View.GONE);
        viewHolder.uploadErrorFrame.setVisibility(View.VISIBLE);
        viewHolder.uploadSuccessFrame.setVisibility(View.GONE);
        viewHolder.startProgressFrame.setVisibility(View.GONE);
        // The title is hidden first and shown again only for the first row, so in this method
        // every other row ends without it.
        viewHolder.coverTitleText.setVisibility(View.GONE);

        // getAdapterPosition returns -1 for a holder that is not bound to the adapter, which also
        // leaves the title hidden.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.coverTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * هنگام آماده شدن فایل ارسالی
     */
    public static void showFileReady(ImageListAdapter.UploadImageViewHolder uploadImageViewHolder, Attachment attachment) {
        if (uploadImageViewHolder != null) {
            uploadImageViewHolder.uploadProgressFrame.setVisibility(View.GONE);
            uploadImageViewHolder.cropAndDeleteLayout.setVisibility(View.GONE);
            uploadImageViewHolder.uploadErrorFrame.setVisibility(View.GONE);
            uploadImageViewHolder.startProgressFrame.setVisibility(View.GONE);
            showActionRow(uploadImageViewHolder);
            // A thumbnail uri shows the success frame; without one, the crop-and-delete row
            // appears with only its delete button.
            if (attachment.thumbUri != null) {
                uploadImageViewHolder.uploadSuccessFrame.setVisibility(View.VISIBLE);
            } else {
                uploadImageViewHolder.uploadSuccessFrame.setVisibility(View.GONE);
                uploadImageViewHolder.cropAndDeleteLayout.setVisibility(View.VISIBLE);
                uploadImageViewHolder.cropImageFrame.setVisibility(View.GONE);
                uploadImageViewHolder.deleteImageFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * هنگام نمایش پیشرفت بار گذاری
     */
    public static void showProgress(ImageListAdapter.UploadImageViewHolder uploadImageViewHolder, Attachment attachment) {
        if (uploadImageViewHolder != null) {
            uploadImageViewHolder.uploadProgressFrame.setVisibility(View.VISIBLE);
            uploadImageViewHolder.cropAndDeleteLayout.setVisibility(View.GONE);
            uploadImageViewHolder.uploadErrorFrame.setVisibility(View.GONE);
            uploadImageViewHolder.uploadSuccessFrame.setVisibility(View.GONE);
            uploadImageViewHolder.startProgressFrame.setVisibility(View.GONE);
            showActionRow(uploadImageViewHolder);
            // sizeBytes feeds both the text and the bar, e.g. 45 gives "45 %" and a progress of
            // 45.
            int i = attachment.sizeBytes;
            uploadImageViewHolder.uploadedPercentText.setText(i + " %");
            uploadImageViewHolder.uploadProgressBar.setProgress(i);
        }
    }

    public static void showFailed(ImageListAdapter.UploadImageViewHolder uploadImageViewHolder) {
        if (uploadImageViewHolder != null) {
            uploadImageViewHolder.uploadProgressFrame.setVisibility(View.GONE);
            uploadImageViewHolder.cropAndDeleteLayout.setVisibility(View.GONE);
            uploadImageViewHolder.uploadErrorFrame.setVisibility(View.GONE);
            uploadImageViewHolder.uploadSuccessFrame.setVisibility(View.GONE);
            // Of the stage frames, only the start-progress frame stays visible.
            uploadImageViewHolder.startProgressFrame.setVisibility(View.VISIBLE);
            showActionRow(uploadImageViewHolder);
        }
    }

    /**
     * نمایش عنوان کاور برای اولین مورد لیست
     */
    public static void showActionRow(ImageListAdapter.UploadImageViewHolder viewHolder) {
        // It only ever shows the title and never hides it, so rows at other positions keep
        // whatever visibility they already had.
        if (viewHolder != null) {
            if (viewHolder.getAdapterPosition() == 0) {
                viewHolder.coverTitleText.setVisibility(View.VISIBLE);
            }
        }
    }
}
