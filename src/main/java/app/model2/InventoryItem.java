package app.model2;

/**
 * One cell of the SMS credit packages: built from a stored charge package (price, name, id).
 */
public final class InventoryItem {
    public final int price;
    public final String label;
    public final int id;

    public InventoryItem(int price, String label, int id) {
        this.price = price;
        this.label = label;
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    /** The amount a tap on the cell puts in the credit field: the package's price. */
    public int getCount() {
        return price;
    }
}
