/*
 * Gathers the checked filter options of every group into FilteredField results. Each checked
 * option's count is also copied into the SelectedIds entry whose position matches the group. Every
 * collectResults call refills selectedIds from scratch, so it reflects only the latest collection.
 */
package app.ui2;

import app.model2.FilterOption;
import app.model2.FilterGroup;
import app.model2.FilteredField;
import app.model2.SelectedIds;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the filter groups and, per group position, the list that collectResults fills with the
 * counts of checked options.
 */
public final class ResultCollector {
    public ArrayList<SelectedIds> selectedIds = new ArrayList<>();
    public ArrayList<FilterGroup> entries = new ArrayList<>();

    public final void clearGroups() {
        // Keeps each SelectedIds entry and its position but empties its ids, so counts from an
        // earlier collection do not pile up.
        for (int i = 0; i < this.selectedIds.size(); i++) {
            this.selectedIds.get(i).ids.clear();
        }
    }

    public final ArrayList<FilteredField> collectResults() {
        clearGroups();
        ArrayList<FilteredField> arrayList = new ArrayList<>();
        Iterator<FilterGroup> groupIterator = this.entries.iterator();
        while (groupIterator.hasNext()) {
            FilterGroup group = groupIterator.next();
            Iterator<FilterOption> optionIterator = group.options.iterator();
            while (optionIterator.hasNext()) {
                FilterOption option = optionIterator.next();
                if (option.checked) {
                    Iterator<SelectedIds> idsIterator = this.selectedIds.iterator();
                    while (idsIterator.hasNext()) {
                        SelectedIds selected = idsIterator.next();
                        // Only the first SelectedIds with a matching position receives the count;
                        // if none matches, the option is still added to the result. Example: a
                        // checked option with count 7 in group position 2 appends 7 to the entry
                        // at position 2.
                        if (group.position == selected.position) {
                            selected.ids.add(Integer.valueOf(option.count));
                            break;
                        }
                    }
                    arrayList.add(new FilteredField(option.label, option.count, option.rank));
                }
            }
        }
        return arrayList;
    }

    public final void addSelection(SelectedIds selectedIds) {
        // Nothing checks for an existing entry with the same position, and because of the break
        // above only the first such entry is ever filled.
        this.selectedIds.add(selectedIds);
    }

    /**
     * Unchecks every option and refreshes each group's adapter. selectedIds is left as it was
     * until the next collectResults.
     */
    public final void resetSelections() {
        Iterator<FilterGroup> groupIterator = this.entries.iterator();
        while (groupIterator.hasNext()) {
            FilterGroup group = groupIterator.next();
            Iterator<FilterOption> optionIterator = group.options.iterator();
            while (optionIterator.hasNext()) {
                optionIterator.next().checked = false;
                // This runs once per option, so a group with no options gets no refresh.
                group.adapter.notifyDataSetChanged();
            }
        }
    }
}
