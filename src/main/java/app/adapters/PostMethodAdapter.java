/*
 * Binds shipping methods into rows showing enabled status, title, description, price with currency
 * and the cities covered. A method covering all cities shows one summary text; otherwise up to
 * three city names are filled through bindCityNames or bindThreeCities, and cities past the third
 * collapse into a "+N" label. Clicking a row goes through MethodClickListener to the listener's
 * editor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.model2.City;
import app.model2.ShippingMethod;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;

public final class PostMethodAdapter extends RecyclerView.Adapter {
    public final ArrayList<ShippingMethod> methods;
    public final Context context;
    /**
     * Read by MethodClickListener on each click and may be null.
     */
    public PostMethodListener listener;

    public PostMethodAdapter(Context context, ArrayList<ShippingMethod> methods, PostMethodListener listener) {
        this.methods = methods;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostMethodViewHolder viewHolder = (PostMethodViewHolder) holder;
        ShippingMethod method = methods.get(position);
        // The published flag picks both text and color: the enable string in green or the disable
        // string in orange.
        if (method.isPublished()) {
            viewHolder.activationText.setText(AppUtils.getString(R.string.enable));
            viewHolder.activationText.setTextColor(ContextCompat.getColor(context, R.color.colorTypicalGreen));
        } else {
            viewHolder.activationText.setText(AppUtils.getString(R.string.disable));
            viewHolder.activationText.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
        }
        viewHolder.methodTitle.setText(method.getTitle());
        viewHolder.descriptionText.setText(method.getDescription());
        // The price is followed by two spaces and the toman string.
        viewHolder.postPrice.setText(method.getPrice() + "  " + context.getString(R.string.toman));
        viewHolder.itemView.setOnClickListener(new MethodClickListener(this, method));

        if (!method.hasAllCitiesSelected()) {
            ArrayList<City> cities = method.getCities();
            if (cities.size() == 1) {
                // Unused city slots are set INVISIBLE rather than GONE, so they keep their layout
                // space.
                viewHolder.cityOneTitle.setVisibility(View.VISIBLE);
                viewHolder.cityTwoTitle.setVisibility(View.INVISIBLE);
                viewHolder.cityThreeTitle.setVisibility(View.INVISIBLE);
                viewHolder.otherCitiesLayout.setVisibility(View.GONE);
                bindCityNames(viewHolder, method.getCities().get(0).getTitle(), null, null);

            } else if (cities.size() == 2) {
                viewHolder.cityOneTitle.setVisibility(View.VISIBLE);
                viewHolder.cityTwoTitle.setVisibility(View.VISIBLE);
                viewHolder.cityThreeTitle.setVisibility(View.INVISIBLE);
                viewHolder.otherCitiesLayout.setVisibility(View.GONE);
                bindCityNames(viewHolder, method.getCities().get(0).getTitle(), method.getCities().get(1).getTitle(), null);

            } else if (cities.size() == 3) {
                bindThreeCities(viewHolder, method);

            } else {
                // first three cities are shown, the rest are summarized as "+N other cities"
                bindThreeCities(viewHolder, method);
                // For five cities this reads "+2 " followed by the otherCities string.
                String otherCities = "+" + (method.getCities().size() - 3) + " " + AppUtils.getString(R.string.otherCities);
                viewHolder.otherCitiesText.setText(otherCities);
                viewHolder.otherCitiesLayout.setVisibility(View.VISIBLE);

            }

        }
        // The two areas are exclusive: all cities shows only citiesText, otherwise only the
        // specific cities layout.
        if (method.hasAllCitiesSelected()) {
            viewHolder.citiesText.setVisibility(View.VISIBLE);
            viewHolder.specificCitiesLayout.setVisibility(View.GONE);
        } else {
            viewHolder.specificCitiesLayout.setVisibility(View.VISIBLE);
            viewHolder.citiesText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_method_item, parent, false);
        return new PostMethodViewHolder(v);
    }

    /**
     * Fills the three city slots in order; a null name leaves that slot empty.
     */
    public void bindCityNames(PostMethodViewHolder viewHolder, String cityName, String cityName1, String cityName2) {
        viewHolder.cityOneTitle.setText(cityName);
        viewHolder.cityTwoTitle.setText(cityName1);
        viewHolder.cityThreeTitle.setText(cityName2);
    }

    /**
     * Reads the first three cities, so the method must have at least three; it hides the
     * other-cities row, which the caller shows again for longer lists.
     */
    public void bindThreeCities(PostMethodViewHolder viewHolder, ShippingMethod method) {
        viewHolder.cityOneTitle.setVisibility(View.VISIBLE);
        viewHolder.cityTwoTitle.setVisibility(View.VISIBLE);
        viewHolder.cityThreeTitle.setVisibility(View.VISIBLE);
        viewHolder.cityThreeTitle.setVisibility(View.VISIBLE);
        viewHolder.otherCitiesLayout.setVisibility(View.GONE);
        bindCityNames(viewHolder, method.getCities().get(0).getTitle(), method.getCities().get(1).getTitle(), method.getCities().get(2).getTitle());
    }


    @Override
    public int getItemCount() {
        return methods.size();
    }

    public interface PostMethodListener {

    }

    /**
     * Holds the views of one post_method_item row, looked up once when the holder is created.
     */
    public final class PostMethodViewHolder extends RecyclerView.ViewHolder {

        public TextView otherCitiesText;
        public TextView cityOneTitle;
        public TextView cityTwoTitle;
        public TextView cityThreeTitle;
        public TextView citiesText;
        public TextView methodTitle;
        public TextView activationText;
        public TextView descriptionText;
        public TextViewWithDecimalPoint postPrice;
        public LinearLayout specificCitiesLayout;
        public LinearLayout otherCitiesLayout;


        public PostMethodViewHolder(View itemView) {
            super(itemView);
            specificCitiesLayout = itemView.findViewById(R.id.li_specificCities);
            otherCitiesLayout = itemView.findViewById(R.id.li_otherCities);
            otherCitiesText = itemView.findViewById(R.id.txt_otherCities);
            cityOneTitle = itemView.findViewById(R.id.txt_cityOneTitle);
            cityTwoTitle = itemView.findViewById(R.id.txt_cityTwoTitle);
            cityThreeTitle = itemView.findViewById(R.id.txt_cityThreeTitle);
            citiesText = itemView.findViewById(R.id.txt_cities);
            activationText = itemView.findViewById(R.id.txt_activation);
            descriptionText = itemView.findViewById(R.id.txt_description);
            TextView editView = itemView.findViewById(R.id.txt_edit);
            postPrice = itemView.findViewById(R.id.txt_postPrice);
            methodTitle = itemView.findViewById(R.id.txt_method);
            LinearLayout MethodparentLayout = itemView.findViewById(R.id.ll_parent);
        }
    }
}
