/*
 * Base for screens that start another activity and react to its result. The constructor registers
 * one StartActivityForResult launcher on either an activity or a fragment, and launch starts an
 * intent through it. dispatchResult routes a returned intent to one of the onRequestN hooks, using
 * the integer requestCode extra that the returned intent carries. The hooks are empty here, so a
 * subclass overrides only the codes it handles and the rest are ignored.
 */
package app.ui2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * حرکت از هر فعالیت به فعالیت‌های دیگر با نیاز به نتیجه
 */
public abstract class BaseActivityResultHandler {
    /**
     * Stays null when the constructor returns early; launch checks for that and then does nothing.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Registration must happen while the activity or fragment is being created, since the Activity
     * Result API refuses registration once the component has started. When both arguments are
     * given, the method returns before registering anything. The activity path uses
     * CameraResultListener and the fragment path uses GalleryResultListener.
     */
    public BaseActivityResultHandler(FragmentActivity activity, Fragment fragment) {
        if (activity != null && fragment != null) return;

        if (activity != null) {
            resultLauncher = activity
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultListener(this));
        } else {
            resultLauncher = fragment
                    .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultListener(this));
        }
    }

    /**
     * Dispatch result
     */
    public static void dispatchResult(BaseActivityResultHandler activityResultHandler20, ActivityResult activityResult) {

        Intent intent = activityResult.getData();

        // A result other than RESULT_OK, or one without a data intent, is dropped, so a cancelled
        // screen calls no hook.
        if (
                (intent != null) &&
                        (activityResult.getResultCode() == android.app.Activity.RESULT_OK)
        ) {

            // The code is read from the returned intent, not from the launch, so the started
            // activity must put it back. A missing extra gives 0, which matches no case. Example:
            // RESULT_OK with requestCode 13 calls onRequest13(intent), while 4, 18 or 22 fall
            // through silently.
            int requestCode = intent.getIntExtra("requestCode", 0);
            switch (requestCode) {
                case 2:
                    activityResultHandler20.onRequest2(intent);
                    break;
                case 3:
                    activityResultHandler20.onRequest3();
                    break;
                case 6:
                    activityResultHandler20.onRequest6(intent);
                    break;
                case 7:
                    activityResultHandler20.onRequest7(intent);
                    break;
                case 8:
                    activityResultHandler20.onRequest8(intent);
                    break;
                case 9:
                    activityResultHandler20.onRequest9(intent);
                    break;
                case 10:
                    activityResultHandler20.onRequest10(intent);
                    break;
                case 11:
                    activityResultHandler20.onRequest11();
                    break;
                case 12:
                    activityResultHandler20.onRequest12();
                    break;
                case 13:
                    activityResultHandler20.onRequest13(intent);
                    break;
                case 14:
                    activityResultHandler20.onRequest14(intent);
                    break;
                case 15:
                    activityResultHandler20.onRequest15();
                    break;
                case 16:
                    activityResultHandler20.onRequest16();
                    break;
                case 17:
                    activityResultHandler20.onRequest17();
                    break;
                case 19:
                    activityResultHandler20.onRequest19();
                    break;
                case 20:
                    activityResultHandler20.onRequest20();
                    break;
                case 21:
                    activityResultHandler20.onRequest21(intent);
                    break;
                case 23:
                    activityResultHandler20.onRequest23(intent);
                    break;
                case 25:
                    activityResultHandler20.onRequest25(intent);
                    break;
            }
        }
    }

    /**
     * Hooks with an Intent parameter receive the returned data; the others are only told that the
     * result arrived.
     */
    public void onRequest2(Intent intent) {
    }

    public void onRequest3() {
    }

    public void onRequest6(Intent intent) {
    }

    public void onRequest7(Intent intent) {
    }

    public void onRequest8(Intent intent) {
    }

    public void onRequest9(Intent intent) {
    }

    public void onRequest10(Intent intent) {
    }

    public void onRequest11() {
    }

    public void onRequest12() {
    }

    public void onRequest13(Intent intent) {
    }

    public void onRequest14(Intent intent) {
    }

    public void onRequest15() {
    }

    public void onRequest16() {
    }

    public void onRequest17() {
    }

    public void onRequest19() {
    }

    public void onRequest20() {
    }

    public void onRequest21(Intent intent) {
    }

    public void onRequest23(Intent intent) {
    }

    public void onRequest25(Intent intent) {
    }

    /**
     * فراخوانی فعالیت
     */
    public final void launch(Intent intent) {
        // A null launcher or a null intent makes this a no-op rather than an error.
        if ((resultLauncher != null) && (intent != null)) {
            resultLauncher.launch(intent);
        }
    }

}
