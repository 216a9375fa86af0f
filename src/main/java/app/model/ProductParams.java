/*
 * Mutable record of title, subtitle and body strings plus an int order; the constructor leaves
 * index at 0.
 */
package app.model;

public final class ProductParams {
    public int index;

    public String title;
    public String subtitle;
    public String body;

    public int order;

    public ProductParams(int order, String title, String subtitle, String body) {
        this.body = body;
        this.order = order;
        this.subtitle = subtitle;
        this.title = title;
    }
}
