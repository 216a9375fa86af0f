/*
 * Drives a receipt section made of a RecyclerView of Attachment items, an empty-state panel, and
 * add and delete buttons. setReceipts merges attachments into the receipts list, refreshes the
 * adapter and switches between the list and the empty state. openImageViewer launches an image
 * list screen over the same list. The constructor does not set adapter, permissions, addListener
 * or launcher, so they must be assigned before setReceipts or a click uses them. Adding and
 * viewing only proceed while permissions.uploadCompleted is true.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredex.android.R;
import com.evredex.android.activities.ShowImagesActivity;

import app.adapters.ImageUploadAdapter;
import app.model2.Attachment;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptListController implements OnClickListener {

    public View rootView;
    public FragmentActivity activity;
    public UploadPanel permissions;
    public ImageUploadAdapter adapter;
    public ArrayList<Attachment> receipts = new ArrayList<>();

    public LinearLayout firstUploadLoader;
    public LottieAnimationView loadingAnimation;
    public ImageView deleteButton, addButton;
    public RecyclerView receiptList;
    public LinearLayout receiptListContainer;
    public LinearLayout emptyState;

    public ImageUriHandler addListener;
    public ImageUploadResultHandler launcher;

    public int selectedIndex;
    public UploadPanel.UploadListener listener;

    public ReceiptListController(FragmentActivity activity, View rootView, UploadPanel.UploadListener permission) {
        this.listener = permission;
        this.activity = activity;
        this.rootView = rootView;
        loadingAnimation = rootView.findViewById(R.id.lottie_addRecipientImageLoader);
        LinearLayout loadingAnimationParent = this.rootView.findViewById(R.id.li_addRecipientImageLoader);
        firstUploadLoader = this.rootView.findViewById(R.id.li_addFirstReceiptUploadLoader);
        deleteButton = this.rootView.findViewById(R.id.img_delete_receipt);
        addButton = this.rootView.findViewById(R.id.img_add_receipt);
        receiptList = this.rootView.findViewById(R.id.rec_receipt);
        receiptListContainer = this.rootView.findViewById(R.id.li_receipt_list);
        emptyState = this.rootView.findViewById(R.id.li_add_first_receipt_upload);

        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        emptyState.setOnClickListener(this);
    }

    public void setReceipts(List<Attachment> attachments, boolean newList) {
        if (newList) {
            receipts.clear();
        }
        // New attachments go in front of any kept ones, which is why the list scrolls to position
        // 0; e.g. [A, B] with newList false and [C] becomes [C, A, B].
        receipts.addAll(0, attachments);
        adapter.notifyDataSetChanged();
        receiptList.scrollToPosition(0);

        // Shown on every call, even when attachments is empty.
        deleteButton.setVisibility(View.VISIBLE);

        updateEmptyState();
    }

    /**
     * Collects each receipt's uuid in list order; an empty list gives an empty result.
     */
    public List<String> getReceiptNames() {
        List<String> uuids = new ArrayList<>();
        for (Attachment file : receipts) {
            uuids.add(file.getUuid());
        }
        return uuids;
    }

    /**
     * The parameter shadows the selectedIndex field, which is not read here. The intent covers the
     * whole receipts list, opens at the given index and carries type 6.
     */
    public void openImageViewer(int selectedIndex) {
        if (permissions.uploadCompleted) {
            Intent intent = IntentFactory.createImageListIntent(activity, ShowImagesActivity.class, receipts, selectedIndex, true);
            intent.putExtra("type", 6);
            launcher.launch(intent);
        }
    }

    public void updateEmptyState() {
        if (receipts.isEmpty()) {
            emptyState.setVisibility(View.VISIBLE);
            receiptListContainer.setVisibility(View.GONE);
        } else {
            emptyState.setVisibility(View.GONE);
            receiptListContainer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The add button and the empty-state panel do the same thing, gated on the same upload
            // flag.
            case R.id.img_add_receipt:
                if (permissions.uploadCompleted) {
                    addListener.refreshFromDatabase();
                }
                break;
            // The delete button opens the image viewer at the first receipt; nothing is removed
            // here.
            case R.id.img_delete_receipt:
                openImageViewer(0);
                break;
            case R.id.li_add_first_receipt_upload:
                if (permissions.uploadCompleted) {
                    addListener.refreshFromDatabase();
                }
                break;
        }
    }

    /**
     * Id of the invoice the receipts belong to; the uploader sends it with each receipt.
     */
    public int invoiceId;
}
