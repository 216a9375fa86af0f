package app.ui2;

/**
 * Forwards every result, whatever its result code, to dispatchResult.
 */
public final class CameraResultListener implements androidx.activity.result.ActivityResultCallback {
    public final ActivityResultHandler2 handler;

    public CameraResultListener(ActivityResultHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultHandler2.dispatchResult(this.handler, (androidx.activity.result.ActivityResult) obj);
    }

}
