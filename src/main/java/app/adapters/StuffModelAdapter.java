/*
 * Specializes ProductModelFormAdapter for stuff_model_item rows, each backed by a UnitPriceHolder
 * with hasModelName set. On each bind, the parent class first fills the row through bindModel. The
 * row then takes the adapter's model field as its unit, and onStockChanged runs against that unit.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Choice;
import app.model2.ProductVariant;
import app.ui2.UnitPriceHolder;

import com.evredex.android.R;

import java.util.ArrayList;

public final class StuffModelAdapter extends ProductModelFormAdapter {
    public StuffModelAdapter(ArrayList<ProductVariant> models, Context context, ModelActionListener listener) {
        super(models, context, listener);
    }

    public final class StuffModelViewHolder extends ModelViewHolder {
        public StuffModelViewHolder(View itemView) {
            super(itemView);
            // StuffModelAdapter.this reaches the outer adapter's context, which must be a
            // FragmentActivity. The flag is set before updateModelNameVisibility runs, so the
            // update sees it.
            modelView = new UnitPriceHolder(itemView, (FragmentActivity) StuffModelAdapter.this.context);
            modelView.hasModelName = true;
            modelView.updateModelNameVisibility();
        }
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stuff_model_item, parent, false);
        return new StuffModelViewHolder(view);
    }

    /**
     * Every bound row receives this same Choice as its unit, so it has to be assigned before rows
     * bind.
     */
    public Choice model;

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int i) {
        ModelViewHolder viewHolder = (ModelViewHolder) holder;
        super.bindModel(viewHolder, i);
        viewHolder.modelView.unit = model;
        // onStockChanged runs after the unit is assigned, so it works from the new value.
        viewHolder.modelView.onStockChanged();
    }
}
