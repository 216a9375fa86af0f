package app.model2;

/**
 * One applied filter shown as a removable chip: its title, the selected value and the position of
 * its filter group.
 */
public final class FilteredField {
    public String title;
    public int value;
    public int position;

    public FilteredField(String title, int value, int position) {
        this.title = title;
        this.value = value;
        this.position = position;
    }
}
