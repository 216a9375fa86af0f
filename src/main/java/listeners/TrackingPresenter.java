package listeners;

/**
 * One-argument callback: the chosen or answered item (a tracking status, a category...).
 */
public interface TrackingPresenter {
    void onItemSelected(Object item);
}
