/*
 * Picks shadow and background drawables for a row so that a list of input items reads as one
 * rounded card. A lone row is rounded on all sides, the first row on top, the last row on the
 * bottom, and middle rows stay square.
 */
package app.ui2;

import app.adapters.ItemInputAdapter;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

public final class ItemBackgroundHelper {
    public static void applyBackground(int itemCount, ItemInputAdapter.InvoiceViewHolder holder) {
        switch(itemCount) {
            case 1: {
                setBackgrounds(holder, R.drawable.container_shadow_r20, R.drawable.round_white_r20);
                break;
            }
            case 2: {
                // With two rows only positions 0 and 1 are styled; any other position, such as an
                // unbound holder, keeps its old backgrounds.
                int position = holder.getAdapterPosition();
                if(position == 0) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_top_radius, R.drawable.round_white_r20_top_radius);
                }
                else if(position == 1) {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_bottom_radius, R.drawable.round_white_r20_bottom_radius);
                }
                break;
            }
            default:
                int position = holder.getAdapterPosition();
                if(position == 0) { //first position
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_top_radius, R.drawable.round_white_r20_top_radius);
                } else if(position == itemCount - 1) {//last position
                    setBackgrounds(holder, R.drawable.container_shadow_with_r20_bottom_radius, R.drawable.round_white_r20_bottom_radius);
                } else {
                    setBackgrounds(holder, R.drawable.container_shadow_with_r0, R.drawable.round_white_r0);
                }
                break;
        }
    }

    /**
     * Both values are drawable ids loaded from the application context; the first goes to the
     * shadow layout and the second to the container.
     */
    public static void setBackgrounds(ItemInputAdapter.InvoiceViewHolder holder, int shadowColor, int backgroundColor) {
        holder.containerLayout.setBackground(MyApplication.appContext.getDrawable(backgroundColor));
        holder.shadowLayout.setBackground(MyApplication.appContext.getDrawable(shadowColor));
    }

}
