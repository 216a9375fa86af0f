/*
 * Hides the category sheet's error text as soon as the title field changes or becomes empty. This
 * clears the message shown after a blank submit.
 */
package app.invoice.sheets;

import android.view.View;

import app.ui2.AppUtils.TextChangeListener;

public final class ListStateCallback implements TextChangeListener
{
    public final ProductCategoryDialog dialog;

    public ListStateCallback(ProductCategoryDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onTextChanged()
    {
        this.dialog.errorText.setVisibility(View.GONE);
    }

    @Override
    public final void isEmpty()
    {
        this.dialog.errorText.setVisibility(View.GONE);
    }
}
