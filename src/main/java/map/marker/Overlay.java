/*
 * Adds a reset action and a zoom query to the annotation contract.
 */
package map.marker;

public interface Overlay<T extends u4.f_2> extends Annotation<T> {
    void reset();

    float getZoom();
}
