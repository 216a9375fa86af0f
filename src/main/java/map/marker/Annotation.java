/*
 * Extends the cluster contract with pressed, expanded and elevation queries and an expand action.
 */
package map.marker;

public interface Annotation<T extends u4.f_2> extends Cluster<T> {
    boolean isPressed();

    boolean isExpanded();

    void expand();

    float getElevation();
}
