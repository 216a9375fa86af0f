/*
 * Click listener that cancels the owning panel's upload and then resets the panel through its
 * static helper, in that order.
 */
package app.ui2;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
    public final UploadPanel owner;

    @Override
    public final void onClick(View clickedView) {
        owner.cancelUpload();
        UploadPanel.resetUpload(owner);
    }

    public ButtonClickHandler(UploadPanel owner) {
        this.owner = owner;
    }
}
