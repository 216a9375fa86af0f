/*
 * Shows upload progress on its UploadPanel while a file is set and the activity is alive. The bar
 * takes the percentage, and the text shows the megabytes sent, computed as file size times
 * progress over 100; a 4 MB file at 25 gives 1.0 before formatting.
 */
package app.ui2;


public final class UploadProgressListener implements FileRequestBody.ProgressListener {
    public final UploadPanel owner;

    public UploadProgressListener(UploadPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int progress) {
        if (this.owner.uploadFile != null && AppUtils.isActivityAlive(this.owner.activity)) {
            String formatDecimal = AppUtils.formatDecimal(AppUtils.getFileSizeInMb(this.owner.uploadFile.getPath()) * (progress / 100.0));
            this.owner.progressBar.setProgress(progress);
            this.owner.uploadedPercentText.setText(formatDecimal);
        }
    }
}
