/*
 * Opens an attachment's URL through AppUtils.openUrl when its row is tapped, using the owning
 * adapter's context cast to Activity; a context that is not an Activity makes the cast throw
 * ClassCastException.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.model2.Attachment;
import app.ui2.AppUtils;

public final class AttachmentClickListener implements View.OnClickListener {
    public final Attachment attachment;
    public final AttachmentAdapter owner;

    public AttachmentClickListener(AttachmentAdapter owner, Attachment attachment) {
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(this.attachment.getUrl(), (Activity) this.owner.context);
    }
}
