/*
 * Shows payment methods in a RecyclerView, one row per PaymentMethod with its type's title,
 * description and image. Each row gets an enabled or disabled label, coloured green or red from
 * getStatus, and a coming-soon label takes its place when the type is not clickable. Each bind
 * attaches a PaymentMethodClickListener holding the adapter, the type, the method and the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.List;

import app.model2.PaymentMethod;
import app.model2.PaymentMethodType;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
  public List<PaymentMethod> items;
  public Context context;
  public PaymentMethodListener listener;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    View view = inflater.inflate(R.layout.payment_method_item,parent,false);
    PaymentMethodViewHolder viewHolder = new PaymentMethodViewHolder(view);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PaymentMethodViewHolder holder = (PaymentMethodViewHolder)viewHolder;
    PaymentMethod item = items.get(position);

    PaymentMethodType methodType = item.getPaymentMethodType();

    holder.titleText.setText(methodType.getTitle());
    holder.descText.setText(methodType.getDescription());

    // The cast requires the constructor's context to be a FragmentActivity, otherwise binding
    // throws ClassCastException.
    ImageLoader.load(
            (FragmentActivity) context,
            methodType.getImage(),
            holder.methodImage,
            null
    );

    TextView statusText = holder.enabledText;
    boolean status = item.getStatus();

    // The status text and colour are set for both values; whether the label is seen is decided
    // separately below.
    if(status) {
      statusText.setText(AppUtils.getString(R.string.enable));
      statusText.setTextColor(AppUtils.getColor(R.color.colorTypicalGreen));
    }
    else {
      statusText.setText(AppUtils.getString(R.string.disable));
      statusText.setTextColor(AppUtils.getColor(R.color.colorRed));
    }

    // Non-clickable types show the coming-soon label and make the status INVISIBLE rather than
    // GONE, so it keeps its space in the row.
    if(item.getPaymentMethodType().isClickable()) {
      holder.enabledText.setVisibility(View.VISIBLE);
      holder.comingSoonText.setVisibility(View.GONE);
    }
    else {
      holder.comingSoonText.setVisibility(View.VISIBLE);
      holder.enabledText.setVisibility(View.INVISIBLE);
    }

    // A new listener per bind, so it carries this row's current method and holder.
    holder.itemView.setOnClickListener(
            new PaymentMethodClickListener(PaymentMethodAdapter.this,
                    methodType,
                    item,
                    holder));
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public PaymentMethodAdapter(Context context, List<PaymentMethod> items, PaymentMethodListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  public interface PaymentMethodListener {
  }

  public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView comingSoonText;
    public TextView descText;
    public TextView enabledText;
    public ImageView methodImage;

    public PaymentMethodViewHolder(View itemView) {
      super(itemView);
      comingSoonText = (TextView)itemView.findViewById(R.id.txt_comingSoon);
      methodImage = (ImageView)itemView.findViewById(R.id.img_paymentMethod);
      titleText = (TextView)itemView.findViewById(R.id.txt_paymentTitle);
      descText = (TextView)itemView.findViewById(R.id.txt_paymentDesc);
      enabledText = (TextView)itemView.findViewById(R.id.txt_paymentEnabled);
    }
  }
}
