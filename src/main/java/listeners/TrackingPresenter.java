package listeners;

/**
 * Told which item the user picked in a sheet or dialog.
 */
public interface TrackingPresenter {
    void onItemSelected(Object item);
}
