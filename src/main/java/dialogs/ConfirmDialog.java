/*
 * Shows a yes/no dialog built from a ConfirmDialogData: the two shorter constructors fill in
 * default labels and pass through to the first, onCreate copies the data into the delete_dialog
 * layout, and onClick hands each tap to the DialogCallback. Every tap ends in dismiss(), so
 * onConfirm or onCancel runs first and onStop then reports onDismiss.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialogData;

/**
 * Asks the user to confirm: confirm calls onConfirm, cancel calls onCancel; every close calls
 * onDismiss while the dialog closes, so it runs before any reply that onConfirm asked for.
 */
public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public final ConfirmDialogData data;

    public final DialogCallback callback;

    public ConfirmDialog(FragmentActivity activity, ConfirmDialogData data, DialogCallback callback) {
        super(activity);
        this.data = data;
        this.callback = callback;
    }

    public ConfirmDialog(FragmentActivity activity, String text, DialogCallback callback) {
        // Default icon 0 and null sub-text, so this dialog shows neither the status image nor the
        // tooltip row, and it can be closed by back press or an outside touch.
        this(activity, new ConfirmDialogData(0, text, activity.getString(R.string.confirm),
                activity.getString(R.string.cancelTitle), null, true), callback);
    }

    public ConfirmDialog(FragmentActivity activity, DialogCallback callback) {
        // Same defaults as the text-only constructor, with the app's generic question as the text.
        this(activity, new ConfirmDialogData(0, activity.getString(R.string.confirmDialogDefaultText),
                activity.getString(R.string.confirm), activity.getString(R.string.cancelTitle), null, true), callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);
        TextView descriptionText = (TextView) findViewById(R.id.txt_dialogDescription);
        TextView positiveButton = (TextView) findViewById(R.id.txt_positiveButton);
        TextView negativeButton = (TextView) findViewById(R.id.txt_negativeButton);
        ImageView statusImage = (ImageView) findViewById(R.id.img_status);
        TextView tooltipText = (TextView) findViewById(R.id.txt_tooltip);
        LinearLayout tooltipLayout = (LinearLayout) findViewById(R.id.li_tooltip);
        findViewById(R.id.img_close).setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // With cancelable false, only the two buttons and the close icon can close the dialog.
        setCancelable(data.cancelable);
        descriptionText.setText(data.text);
        positiveButton.setText(data.confirmText);
        negativeButton.setText(data.cancelText);
        // An iconRes of 0 means no icon, which is what both shorter constructors pass.
        if (data.iconRes != 0) {
            statusImage.setImageResource(data.iconRes);
        } else {
            statusImage.setVisibility(View.GONE);
        }
        // Both null and "" hide the tooltip row.
        if (data.subText != null && !data.subText.isEmpty()) {
            tooltipText.setText(data.subText);
            tooltipLayout.setVisibility(View.VISIBLE);
        } else {
            tooltipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon matches neither branch: it reaches dismiss() with no onConfirm or
        // onCancel, so onDismiss alone is called.
        int id = view.getId();
        if (id == R.id.txt_positiveButton) {
            callback.onConfirm();
        } else if (id == R.id.txt_negativeButton) {
            callback.onCancel();
        }
        // Dismissed after the callback, so onConfirm runs while the dialog is still showing.
        dismiss();
    }

    /** Called by dismiss() itself; a dismiss listener would run only on a later pass of the looper. */
    @Override
    protected void onStop() {
        super.onStop();
        callback.onDismiss();
    }
}
