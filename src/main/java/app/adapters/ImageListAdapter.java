/*
 * Binds Attachment images to upload tiles in a RecyclerView. For each row it picks which frames
 * are visible (progress, error, success, retry, crop and delete) from the item's status flags, and
 * wires click listeners that carry the adapter, the item and its position or holder. Bound holders
 * are kept per position in holders, so findHolder can reach a row's views from an Attachment by
 * matching ids through indexOfItem. The selectionMode flag, set by enterSelectionMode, swaps the
 * action row for an overlay on attached rows and is applied again at the start of each bind.
 * Position 0 is styled as the cover.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.HashMap;
import java.util.List;

import app.model2.Attachment;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.UploadViewUpdater;

public final class ImageListAdapter extends RecyclerView.Adapter {
  /**
   * The constructor keeps the caller's list itself, so positions and getItemCount follow any
   * change made to it.
   */
  public final List<Attachment> items;
  public RecyclerView recyclerView;
  /**
   * Holds the last holder bound at each position, written in onBindViewHolder and read by
   * findHolder; a later bind at the same position replaces the entry.
   */
  public final HashMap<Integer, UploadImageViewHolder> holders = new HashMap<>();
  public UploadImageListener listener;
  public final Context context;
  /**
   * Starts false; enterSelectionMode sets it, and applySelectionMode reads it on each bind.
   */
  public boolean selectionMode;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    View view = inflater.inflate(R.layout.upload_image_item,parent,false);
    UploadImageViewHolder viewHolder = new UploadImageViewHolder(view);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    UploadImageViewHolder holder = (UploadImageViewHolder)viewHolder;
    Attachment item = items.get(position);

    holders.put(position, holder);

    // The label is one-based: position 0 shows "1".
    holder.imageIndexText.setText((position+1)+"");

    // Runs before the status branches below, so their visibility changes are applied after the
    // selection-mode ones.
    applySelectionMode(holder);

    // A server thumbnail, when getThumb250 has text, is loaded by URL; otherwise the row shows a
    // local URI. The cast requires the context to be a FragmentActivity.
    if(AppUtils.hasText(item.getThumb250())) {
      ImageLoader.load(
              (FragmentActivity) context,
              item.getThumb250(),
              holder.imageView,
              null
      );

      // Marking the item selected here sends it to the showFileReady branch below unless
      // compressed or cached is set, and lets allUploaded count it.
      item.selected = true;
    }
    else {
      // localUri wins; thumbUri is used only when localUri is null.
      Uri uri = item.localUri == null ? item.thumbUri : item.localUri;
      ImageLoader.loadUri((FragmentActivity) context,
              uri,
              holder.imageView,
              null);
    }

    // Cover styling depends on the holder's adapter position, not on the item.
    updateCoverState(holder);

    AppUtils.setItemSize(holder.imageParentFrame, context, 48, 2f);

    // Only the first set flag applies, in the order compressed, cached, selected, visible, hidden,
    // deleted, pending; with none set, no branch changes the frames.
    if(item.compressed) {

      String desc = item.mimeType;

      holder.retryFrame.setVisibility(View.GONE);
      UploadViewUpdater.showError(holder, desc);

    }
    else if(item.cached) {

      // Cached items show the crop and delete controls and hide every status frame.
      holder.uploadProgressFrame.setVisibility(View.GONE);
      holder.cropAndDeleteLayout.setVisibility(View.VISIBLE);
      holder.cropImageFrame.setVisibility(View.VISIBLE);
      holder.deleteImageFrame.setVisibility(View.VISIBLE);
      holder.uploadErrorFrame.setVisibility(View.GONE);
      holder.uploadSuccessFrame.setVisibility(View.GONE);
      holder.startProgressFrame.setVisibility(View.GONE);

      UploadViewUpdater.showActionRow(holder);

    }
    else if(item.selected) {
      UploadViewUpdater.showFileReady(holder, item);

    }
    else if(item.visible) {
      UploadViewUpdater.showFailed(holder);
    }
    else if(item.hidden) {
      UploadViewUpdater.showProgress(holder, item);
    }
    else if(item.deleted) {
      String errorText = item.errorMessage;
      // Unlike the compressed case, this error shows the retry frame, whose click goes to
      // UploadImageClickListener.
      holder.retryFrame.setVisibility(View.VISIBLE);
      UploadViewUpdater.showError(holder, errorText);
    }
    else if(item.pending) {
      UploadViewUpdater.showFailed(holder);
    }

    // Listeners are created anew on each bind so they hold this row's item and its position at
    // bind time.
    holder.deleteErrorFrame.setOnClickListener(new SelectItemClickListener(
            ImageListAdapter.this,
            item,
            position));

    holder.deleteImageFrame.setOnClickListener(new ItemSelectClickListener(
            ImageListAdapter.this,
            item,
            position));

    holder.cropImageFrame.setOnClickListener(new CropImageClickListener(
            ImageListAdapter.this,
            item,
            holder));

    holder.retryFrame.setOnClickListener(new UploadImageClickListener(this, item, holder));

    holder.itemView.setOnClickListener(new OpenImageClickListener(ImageListAdapter.this, item, position));

  }

  /**
   * Returns null when the item is not in items (index -1) or its position has no stored holder.
   */
  public final UploadImageViewHolder findHolder(Attachment item) {
    int index = indexOfItem(item);
    return holders.get(index);
  }

  /**
   * Linear search by getId; the first match wins, and -1 means absent.
   */
  public final int indexOfItem(Attachment item) {
    for(int i = 0; i < items.size(); i++)
      if(items.get(i).getId() == item.getId())
        return i;

    return -1;
  }

  /**
   * True when every item is selected or deleted; an empty list gives true.
   */
  public final boolean allUploaded() {
    for(Attachment item:items) {
      if(!item.selected && !item.deleted)
        return false;
    }

    return true;
  }

  /**
   * A null holder is accepted; then neither branch touches any view.
   */
  public final void applySelectionMode(UploadImageViewHolder holder) {
    if(selectionMode) {
      if(holder != null) {
        holder.overlayFrame.setVisibility(View.VISIBLE);
        holder.cropAndDeleteLayout.setVisibility(View.GONE);
      }

      if(holder != null) {
        holder.uploadErrorFrame.setVisibility(View.GONE);
        holder.uploadSuccessFrame.setVisibility(View.GONE);
        holder.uploadProgressFrame.setVisibility(View.GONE);
      }
    }
    else {
      if(holder != null) {
        holder.overlayFrame.setVisibility(View.GONE);
        holder.cropAndDeleteLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Only attached children are updated here; rows bound later get the mode from onBindViewHolder.
   */
  public final void enterSelectionMode(RecyclerView recyclerView) {
    selectionMode = true;
    int count = recyclerView.getChildCount();
    for(int i = 0; i < count; i++) {
      View child = recyclerView.getChildAt(i);
      UploadImageViewHolder holder = (UploadImageViewHolder)recyclerView.getChildViewHolder(child);
      applySelectionMode(holder);
    }
  }

  public final void updateCoverState(UploadImageViewHolder holder) {
    if(holder.getAdapterPosition() == 0) {
      holder.imageParentFrame.setBackgroundResource(R.drawable.round_dash_upload_image);
      holder.coverTitleText.setVisibility(View.VISIBLE);
    }
    else {
      holder.coverTitleText.setVisibility(View.GONE);
      holder.imageParentFrame.setBackgroundResource(R.drawable.round_upload_image);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // The item's id is its view type, so RecyclerView reuses a holder only for a row with the same
    // id; onCreateViewHolder ignores the type and inflates one layout.
    return items.get(position).getId();
  }

  public final class UploadImageViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout startProgressFrame;
    public FrameLayout deleteErrorFrame;
    public FrameLayout uploadErrorFrame;
    public TextView uploadedPercentText;
    public ImageView imageView;
    public FrameLayout uploadProgressFrame;
    public FrameLayout uploadSuccessFrame;
    public TextView uploadErrorText;
    public ProgressBar uploadProgressBar;
    public FrameLayout cropImageFrame;
    public TextView imageIndexText;
    public FrameLayout imageParentFrame;
    public FrameLayout deleteImageFrame;
    public FrameLayout overlayFrame;
    public LinearLayout cropAndDeleteLayout;
    public TextView coverTitleText;
    public FrameLayout retryFrame;

    public UploadImageViewHolder(View itemView) {
      super(itemView);
      startProgressFrame = (FrameLayout)itemView.findViewById(R.id.frm_startUploadProgress);
      deleteErrorFrame = (FrameLayout)itemView.findViewById(R.id.frm_deleteError);
      uploadErrorFrame = (FrameLayout)itemView.findViewById(R.id.frm_uploadError);
      uploadedPercentText = (TextView)itemView.findViewById(R.id.txt_uploadedPercent);
      uploadProgressFrame = (FrameLayout)itemView.findViewById(R.id.frm_uploadProgress);
      uploadSuccessFrame = (FrameLayout)itemView.findViewById(R.id.frm_uploadSuccessfully);
      uploadErrorText = (TextView)itemView.findViewById(R.id.txt_uploadErrorText);
      uploadProgressBar = (ProgressBar)itemView.findViewById(R.id.prg_upload);
      cropImageFrame = (FrameLayout)itemView.findViewById(R.id.frm_cropImage);
      imageIndexText = (TextView)itemView.findViewById(R.id.txt_imageIndex);
      imageParentFrame = (FrameLayout)itemView.findViewById(R.id.frm_uploadImageParent);
      deleteImageFrame = (FrameLayout)itemView.findViewById(R.id.frm_deleteImage);
      overlayFrame = (FrameLayout)itemView.findViewById(R.id.frm_OverlayImage);
      cropAndDeleteLayout = (LinearLayout)itemView.findViewById(R.id.ll_cropAndDelete);
      imageView = (ImageView)itemView.findViewById(R.id.img_image);
      coverTitleText = (TextView)itemView.findViewById(R.id.txt_coverTitle);
      retryFrame = (FrameLayout)itemView.findViewById(R.id.frm_retry);
    }
  }


  @Override
  public final int getItemCount() {
    return items.size();
  }

  public ImageListAdapter(Context context, List<Attachment> items, UploadImageListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public interface UploadImageListener {
  }
}
