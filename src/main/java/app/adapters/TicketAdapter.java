/*
 * Renders Ticket entries in ticket_item rows. Each row shows the subject, the ticket code, a
 * status title tinted with the status color, and the creation date formatted into the
 * ticketCreated string. Tapping a row's frame creates a TicketClickListener with this adapter and
 * the ticket, which uses the listener field to open that ticket's replies.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.Ticket;
import app.ui2.AppUtils;

import com.evredex.android.R;

import java.util.List;

public final class TicketAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Ticket> tickets;
    public TicketListener listener;

    public TicketAdapter(Context context, List<Ticket> tickets, TicketListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    public interface TicketListener {
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView subjectText;
        public TextView typeText;
        public TextView codeText;
        public FrameLayout frame;

        public TicketViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
            subjectText = itemView.findViewById(R.id.txt_subject);
            typeText = itemView.findViewById(R.id.txt_type);
            codeText = itemView.findViewById(R.id.txt_ticket_code);
            frame = itemView.findViewById(R.id.frm_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new TicketViewHolder(inflater.inflate(R.layout.ticket_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder viewHolder = (TicketViewHolder) holder;
        Ticket ticket = tickets.get(position);
        viewHolder.subjectText.setText(ticket.getSubject());
        viewHolder.codeText.setText(String.valueOf(ticket.getTicketCode()));
        // getStatus must return non-null for every ticket, since both its title and its color are
        // read.
        viewHolder.typeText.setText(ticket.getStatus().getTitle());
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException for strings it cannot parse. For example, #00AA00 tints the
        // text green.
        viewHolder.typeText.setTextColor(Color.parseColor(ticket.getStatus().getColor()));
        // The ticket date is substituted into the first format specifier of the ticketCreated
        // resource string.
        String string = String.format(AppUtils.getString(R.string.ticketCreated), ticket.getDate());
        viewHolder.dateText.setText(string);
        viewHolder.frame.setOnClickListener(new TicketClickListener(this,ticket));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
