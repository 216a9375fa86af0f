/*
 * Shows the files attached to a ticket, each row with its name, formatted size, a 1-based counter
 * and a delete icon. Binding picks one of two looks from the attachment's compressed flag. One is
 * an error look that shows mimeType as the message over a red-stroked background. The other is a
 * normal look with the progress and size views. Rows are never removed here:
 * FileDeleteClickListener passes the row's current position to itemListener.onItemRemove, and
 * changing files is left to that listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.Attachment;
import app.ui2.AppUtils;

public final class FileAttachAdapter extends RecyclerView.Adapter {
    public List<Attachment> files;
    public FileDeleteListener itemListener;

    /**
     * Receives the adapter position of the row to remove; the adapter itself never edits files.
     */
    public interface FileDeleteListener {
        void onItemRemove(int position);
    }

    public FileAttachAdapter(List files, FileDeleteListener itemListener) {
        this.files = files;
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.add_ticket_attach_item, viewGroup, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        int p = i;
        final Attachment attachment = files.get(p);
        AppUtils.setTextValue(fileViewHolder.fileNameText, attachment.getFileName());
        // The size text is computed from the local file path, not from a stored size value.
        fileViewHolder.totalFileSizeText.setText(app.utils.AppUtils.formatFileSize(attachment.localPath));
        // The counter is 1-based, so the third row shows "3".
        fileViewHolder.fileCountText.setText(String.valueOf(p + 1));
        fileViewHolder.deleteButton.setOnClickListener(new FileDeleteClickListener(this, attachment, fileViewHolder));
        // Both branches set the visibility of every view they toggle. RecyclerView reuses holders,
        // so a row bound in one state would otherwise keep the other state's views.
        if (attachment.compressed) {
            fileViewHolder.progressLayout.setVisibility(View.VISIBLE);
            fileViewHolder.progressBar.setVisibility(View.GONE);
            fileViewHolder.uploadSizeProgressLayout.setVisibility(View.GONE);
            fileViewHolder.errorText.setVisibility(View.VISIBLE);
            fileViewHolder.totalFileSizeText.setVisibility(View.GONE);
            // In this state the error line shows the attachment's mimeType text.
            fileViewHolder.errorText.setText(attachment.mimeType);
            fileViewHolder.fileDataLayout.setBackground(AppUtils.getDrawable(R.drawable.round_gray4_r10_with_red_stroke));
        } else {
            fileViewHolder.progressLayout.setVisibility(View.GONE);
            fileViewHolder.progressBar.setVisibility(View.VISIBLE);
            fileViewHolder.uploadSizeProgressLayout.setVisibility(View.VISIBLE);
            fileViewHolder.totalFileSizeText.setVisibility(View.VISIBLE);
            fileViewHolder.errorText.setVisibility(View.GONE);
            fileViewHolder.fileDataLayout.setBackground(AppUtils.getDrawable(R.drawable.round_gray4_r10));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Caches the views looked up from add_ticket_attach_item so that binding needs no findViewById
     * calls.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout fileDataLayout;
        public LinearLayout progressLayout;
        public ImageView deleteButton;
        public TextView fileNameText;
        public TextView totalFileSizeText;
        public TextView totalSizeForUploadText;
        public TextView errorText;
        public TextView uploadedSizeText;
        public ProgressBar progressBar;
        public ImageView doneImage;
        public LinearLayout uploadSizeProgressLayout;
        public TextView fileCountText;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileDataLayout = itemView.findViewById(R.id.li_fileData);
            progressLayout = itemView.findViewById(R.id.li_progress);
            deleteButton = itemView.findViewById(R.id.img_delete);
            fileNameText = itemView.findViewById(R.id.txt_fileName);
            totalFileSizeText = itemView.findViewById(R.id.txt_totalFileSize);
            TextView totalSizeForUploadTitle = itemView.findViewById(R.id.txt_totalSizeForUploadTitle);
            totalSizeForUploadText = itemView.findViewById(R.id.txt_totalSizeForUpload);
            errorText = itemView.findViewById(R.id.txt_error);
            TextView uploadedSizeTitle = itemView.findViewById(R.id.txt_uploadedSizeText);
            uploadedSizeText = itemView.findViewById(R.id.txt_uploadedSize);
            progressBar = itemView.findViewById(R.id.prg_upload);
            doneImage = itemView.findViewById(R.id.img_uploadDone);
            uploadSizeProgressLayout = itemView.findViewById(R.id.li_uploadSizeProgress);
            fileCountText = itemView.findViewById(R.id.txt_fileCount);
        }
    }
}
