package app.listeners;

/**
 * A chosen pair of values (such as days and hours, or months and years), or a cancel.
 */
public interface ExpireCallback {
    void requestRenewal(int first, int second);

    void onCancel();
}
