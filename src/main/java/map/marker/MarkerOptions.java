package map.marker;

/**
 * An annotation with items fixed to u4.f_2 that also exposes a priority and a color.
 */
public interface MarkerOptions extends Annotation<u4.f_2> {
    int getPriority();

    int getColor();
}
