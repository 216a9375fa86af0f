/*
 * Concrete ProductModelFormAdapter for service variants. It inflates service_model_item rows,
 * gives each holder a ServicePriceHolder as its form, and binds every row through the base
 * bindModel, which supplies the delete behaviour.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.ProductVariant;
import app.ui2.ServicePriceHolder;

public final class ServiceModelAdapter extends ProductModelFormAdapter {
  @Override
  public final void onBindViewHolder(ProductModelFormAdapter.ModelViewHolder holder, int position) {
    super.bindModel(holder, position);
  }

  @Override
  public final ProductModelFormAdapter.ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_model_item, parent, false);
    return new ServiceModelViewHolder(view);
  }

  public ServiceModelAdapter(ArrayList<ProductVariant> items, Context context, ProductModelFormAdapter.ModelActionListener listener) {
    super(items, context, listener);
  }

  public final class ServiceModelViewHolder extends ProductModelFormAdapter.ModelViewHolder {

    public ServiceModelViewHolder(View itemView) {
      super(itemView);

      // As an inner class the holder uses the enclosing adapter's context, and the cast requires
      // it to be a FragmentActivity.
      modelView = new ServicePriceHolder(itemView, (FragmentActivity) context);

      // The name field is enabled before updateModelNameVisibility is called, so the form shows it
      // from creation.
      modelView.hasModelName = true;
      modelView.updateModelNameVisibility();
    }
  }
}
