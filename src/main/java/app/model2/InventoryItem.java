package app.model2;

/**
 * One credit package cell in the SMS credit sheet: its price, title and id.
 */
public final class InventoryItem {
    public int price;
    public String title;
    public int id;

    public InventoryItem(int price, String title, int id) {
        this.price = price;
        this.title = title;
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
