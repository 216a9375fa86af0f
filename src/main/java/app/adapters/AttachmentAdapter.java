/*
 * Binds a list of Attachment objects into RecyclerView rows that show the file name in one of two
 * colour schemes chosen by mode. Each row is wired to an AttachmentClickListener that opens the
 * attachment's URL. RecyclerView calls onCreateViewHolder to inflate a row and cache its card,
 * image and title views, then onBindViewHolder to fill them for a position. getItemCount reads the
 * same attachments list, so changes to that list must be reported to the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.Attachment;
import app.ui2.AppUtils;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    public List<Attachment> attachments;
    /**
     * Only the value 3 changes rendering; every other value gets the primary-light card with
     * accent-coloured text and icon.
     */
    public int mode;
    /**
     * Used for the greyed card colour and read by AttachmentClickListener, which casts it to
     * Activity, so it must be an Activity for taps to work.
     */
    public Context context;

    public AttachmentAdapter(List<Attachment> attachments, int mode, Context context) {
        this.attachments = attachments;
        this.mode = mode;
        this.context = context;
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView title;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_attach);
            card = itemView.findViewById(R.id.crd_parent);
            title = itemView.findViewById(R.id.txt_title);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder attachmentViewHolder, int i) {
        Attachment attachment = this.attachments.get(i);
        attachmentViewHolder.title.setText(attachment.getFileName());

        // Mode 3 shows the attachment greyed out
        if (this.mode == 3) {
            attachmentViewHolder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorGray7));
            attachmentViewHolder.title.setTextColor(AppUtils.getColor(R.color.colorGray2));
            attachmentViewHolder.image.setColorFilter(AppUtils.getColor(R.color.colorGray2));
        } else {
            attachmentViewHolder.card.setCardBackgroundColor(AppUtils.getColor(R.color.colorPrimaryLight));
            attachmentViewHolder.title.setTextColor(AppUtils.getColor(R.color.colorAccent));
            attachmentViewHolder.image.setColorFilter(AppUtils.getColor(R.color.colorAccent));
        }

        // A new listener is created on each bind and captures the current Attachment, so a
        // recycled row opens the URL of the item it now shows rather than an earlier one.
        attachmentViewHolder.itemView.setOnClickListener(new AttachmentClickListener(this, attachment));
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_attachment_item, viewGroup, false);
        return new AttachmentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

}
