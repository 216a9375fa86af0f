/*
 * Shows the upload progress of one attachment in its adapter row, animating the row's progress bar
 * and showing how many megabytes have been sent so far.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.adapters.FileAttachAdapter;
import app.model2.Attachment;
import com.evredex.android.R;
import app.ui2.AppUtils;

public final class FileSizeProgressListener implements FileRequestBody.ProgressListener {
   public final TicketAttachmentUploader owner;

   public final FileAttachAdapter.FileViewHolder views;

   public final Attachment fileModel;

   @Override
   public void onProgress(int progress) {
      // Animates the bar's progress property toward the new value over 150 ms, then also sets the
      // value directly.
      ObjectAnimator animator = ObjectAnimator.ofInt(this.views.progressBar, "progress", new int[]{progress});
      animator.setDuration(150L);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.start();
      this.views.progressBar.setProgress(progress);
      TextView sizeText = this.views.uploadedSizeText;
      // Progress is treated as a percentage of the local file's size in MB. For an 8 MB file at
      // 25, 8 * 0.25 = 2.0 is formatted and placed in the fileSizeInMb string.
      sizeText.setText(String.format(AppUtils.getString(R.string.fileSizeInMb), AppUtils.formatDecimal(AppUtils.getFileSizeInMb(this.fileModel.localPath) * ((double)progress / 100.0D))));
   }

   public FileSizeProgressListener(TicketAttachmentUploader owner, FileAttachAdapter.FileViewHolder views, Attachment fileModel) {
      this.owner = owner;
      this.views = views;
      this.fileModel = fileModel;
   }
}
