/*
 * Implements FilteredFieldsAdapter.FilteredFieldListener and only keeps the FilterPanel it was
 * constructed with.
 */
package app.ui2;

import app.adapters.FilteredFieldsAdapter;

public final class ProductDialogCallback implements FilteredFieldsAdapter.FilteredFieldListener {
    public final FilterPanel owner;

    public ProductDialogCallback(FilterPanel filterPanel) {
        this.owner = filterPanel;
    }
}
