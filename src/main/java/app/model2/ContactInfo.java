/*
 * Holds four public strings; the constructor takes them in third, second, first, fourth order.
 */
package app.model2;

public final class ContactInfo {

  public String first;
  public String second;
  public String third;
  public String fourth;

  /**
   * Callers must pass the arguments in this order, not in the order of the fields.
   */
  public ContactInfo(String third, String second, String first, String fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
