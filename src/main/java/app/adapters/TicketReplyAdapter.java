/*
 * Renders a support-ticket conversation and picks an operator or user bubble for each reply.
 * getItemViewType chooses the type from whether the reply has an admin id, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the shared fields through the common
 * TicketReplyViewHolder base. Replies with files get a nested AttachmentAdapter whose item type
 * also depends on the sender.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.TicketReply;
import app.ui2.AppUtils;

public final class TicketReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<TicketReply> tickets;

    public TicketReplyAdapter(ArrayList<TicketReply> tickets, Context context) {
        this.tickets = tickets;
        this.context = context;
    }

    /**
     * Operator variant. It adds no fields and exists so that each view type has its own holder
     * class.
     */
    public final class AdminTicketReplyViewHolder extends TicketReplyViewHolder {

        public AdminTicketReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder shared by both bubble layouts. Both layouts must contain these view ids, because
     * the base looks them up.
     */
    public class TicketReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView name;
        public TextView content;
        public RecyclerView attachments;
        public LinearLayout files;

        public TicketReplyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            date = itemView.findViewById(R.id.txt_date);
            content = itemView.findViewById(R.id.txt_content);
            attachments = itemView.findViewById(R.id.recycler_attachment);
            files = itemView.findViewById(R.id.ll_files);
        }
    }

    public final class UserTicketReplyViewHolder extends TicketReplyViewHolder {

        public UserTicketReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns type 2 for replies with an admin id and type 3 otherwise. For example, a reply
        // whose getAdminId is non-null inflates admin_ticket_reply_item.
        return tickets.get(position).getAdminId() != null ? 2 : 3;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2 falls through to the user layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_ticket_reply_item, parent, false);
            return new AdminTicketReplyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_ticket_reply_item, parent, false);
        return new UserTicketReplyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketReply ticket = tickets.get(position);
        TicketReplyViewHolder replyHolder = (TicketReplyViewHolder) holder;
        // The user's own replies show the "me" label. Operator replies append the admin's full
        // name to the operator label, so getAdminInfo must be non-null whenever getAdminId is.
        if (ticket.getAdminId() == null) {
            replyHolder.name.setText(context.getString(R.string.me));
        } else {
            replyHolder.name.setText(context.getString(R.string.backupOpratorNameWithColon) + ticket.getAdminInfo().getFullName());
        }

        replyHolder.date.setText(ticket.getDate());

        AppUtils.showText(replyHolder.content,ticket.getText());

        // The files area is hidden when AppUtils.isNotEmpty returns false and shown otherwise.
        // Both branches set visibility, so recycled holders don't keep the old state.
        if (!AppUtils.isNotEmpty(ticket.getFiles())) {
            replyHolder.files.setVisibility(View.GONE);
        } else {
            replyHolder.files.setVisibility(View.VISIBLE);
            // The attachment item type is 3 for operator replies and 5 for user replies, and it is
            // passed to AttachmentAdapter along with the files.
            int itemType = ticket.getAdminId() != null ? 3 : 5;
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(ticket.getFiles(), itemType, context);
            androidx.appcompat.widget.b0_2.j(1, replyHolder.attachments);
            // A new AttachmentAdapter is built on each bind for that reply's files.
            replyHolder.attachments.setAdapter(attachmentAdapter);
        }
    }

    @Override
    public final int getItemCount() {
        return tickets.size();
    }
}
