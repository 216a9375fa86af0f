/*
 * Sends both picked images and selected files from DefaultFragmentHelper into the same
 * TicketAttachmentUploader.appendAttachments call, so the uploader receives either source in the
 * same way.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.Attachment;

import java.util.ArrayList;

public final class TabAdapter extends DefaultFragmentHelper{
    public final TicketAttachmentUploader uploader;

    public TabAdapter(TicketAttachmentUploader uploader, FragmentActivity fragmentManager, Fragment parent){
        super(fragmentManager, parent);
        this.uploader = uploader;
    }

    @Override
    public final void onImagesPicked(ArrayList<Attachment> images){
        TicketAttachmentUploader.appendAttachments(this.uploader, images);
    }

    @Override
    public final void onFilesSelected(ArrayList<Attachment> images){
        TicketAttachmentUploader.appendAttachments(this.uploader, images);
    }
}
