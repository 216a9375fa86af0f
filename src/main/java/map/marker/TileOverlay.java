package map.marker;

/**
 * A cluster with items fixed to u4.f_2, adding labels, a size and an enabled flag.
 */
public interface TileOverlay extends Cluster<u4.f_2> {
    String[] getLabels();

    int getSize();

    boolean isEnabled();
}
