/*
 * Forwards each activity result it receives, whatever its result code, to
 * BaseActivityResultHandler.dispatchResult together with the handler given at construction.
 */
package app.ui2;

public final class CameraResultListener implements androidx.activity.result.ActivityResultCallback {
    public final BaseActivityResultHandler handler;

    public CameraResultListener(BaseActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseActivityResultHandler.dispatchResult(this.handler, (androidx.activity.result.ActivityResult) obj);
    }

}
