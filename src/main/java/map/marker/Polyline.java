/*
 * Overlay fixed to u4.f_2 items that adds stroke, point, geometry and colour queries plus remove
 * and update.
 */
package map.marker;

public interface Polyline extends Overlay<u4.f_2> {
    float getStrokeWidth();

    void remove();

    int getPointAt(int i);

    boolean isGeodesic();

    int getPointCount();

    float getTilt();

    float getBearing();

    boolean isClosed();

    int getColorValue();

    void update();

    int getSides();
}
