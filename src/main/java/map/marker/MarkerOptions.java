package map.marker;

/**
 * An annotation over Object that also exposes a priority and a color.
 */
public interface MarkerOptions extends Annotation<Object> {
    int getPriority();

    int getColor();
}
