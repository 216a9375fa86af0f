/*
 * Forwards a tap to the SelectedItemAdapter's listener with a fixed string, reading the listener
 * at click time so the adapter's current one receives it.
 */
package app.adapters;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener{
    public final SelectedItemAdapter host;
    public final String value;
    public ValueClickListener(SelectedItemAdapter host, String value){
        this.host=host;
        this.value=value;

    }
    @Override
    public void onClick(View view) {
        host.listener.onItemClick(value);

    }
}
