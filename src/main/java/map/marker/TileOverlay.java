package map.marker;

/**
 * A cluster whose items are typed as Object, adding labels, a size and an enabled flag.
 */
public interface TileOverlay extends Cluster<Object> {
    String[] getLabels();

    int getSize();

    boolean isEnabled();
}
