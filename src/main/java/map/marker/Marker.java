/*
 * Contract for a map element whose items are of a u4.f_2 subtype. It exposes display properties
 * such as alpha, rotation, scale, anchors and size, item lookup by index or by hit test,
 * visibility and selection state, and movement. It only declares methods and defines no behaviour.
 */
package map.marker;

import java.util.List;

import t4.j_2;

public interface Marker<T extends u4.f_2> {
    int indexOfItem(T t);

    j_2.a_2 getIcon();

    float getAlpha();

    v4.c_2 getPosition();

    int getZIndex();

    b5.c_2 getBounds();

    int getWidth();

    boolean isClickable();

    float getRotation();

    T getItem(int i);

    float getHeight();

    void clear();

    int getColorAt(int i);

    boolean isDraggable();

    int getIndex();

    float getScale();

    int getOffset(int i);

    float getAnchorU();

    List<Integer> getChildren();

    boolean isVisible();

    void hide();

    T findAt(float x, float y);

    void moveTo(float x, float y);

    boolean isSelected();

    List<T> getNearby(float value);

    void setOptions(v4.c_2 options);

    T hitTest(float x, float y, u4.e_2.a_2 mode);

    String getTitle();

    float getSnippet();

    float getAnchorV();

    boolean isOpaque();
}
