/*
 * A ChooseProductModelSheet whose count input area is hidden once the parent has built its view.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

public class HiddenViewSheet extends ChooseProductModelSheet {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.countInputParent.setVisibility(View.GONE);
    }
}
