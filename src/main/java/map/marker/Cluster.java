/*
 * Adds an item count to the marker contract.
 */
package map.marker;

public interface Cluster<T extends u4.f_2> extends Marker<T> {
    int getCount();
}
