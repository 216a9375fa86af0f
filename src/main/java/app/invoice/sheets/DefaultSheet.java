/*
 * A ValueOptionDialog subclass that adds nothing and behaves exactly as its parent.
 */
package app.invoice.sheets;

public class DefaultSheet extends ValueOptionDialog {
}
