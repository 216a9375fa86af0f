/*
 * Its constructor leaves image, title and subTitle null and isService false.
 */
package app.model;

public final class ServiceItem extends SubtitledItem {
   protected ServiceItem() {
      super(null, null, null, false);
   }
}
