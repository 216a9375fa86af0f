package androidx.fragment.app;

import app.ui2.AppPreferences;

/**
 * App helpers (not part of the fragment library): the store flag.
 */
public final class r0_2 {

    /**
     * The stored store flag: true when the signed-in user came from Google Play. False until the
     * server's user record says otherwise.
     */
    public static boolean g() {
        return new AppPreferences().getUser().getGooglePlay();
    }
}
