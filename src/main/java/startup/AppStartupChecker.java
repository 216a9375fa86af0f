package startup;

import com.evredex.android.activities.MainActivity;
import com.evredex.android.utils.MyApplication;

/**
 * Start-up step of the main screen; constructing it is the whole effect. MainActivity builds it
 * only while AppUtils.shouldCheckStatus allows, that is once after each splash start (the splash
 * clears mainScreenOpened); it marks the main screen as opened, so a recreated MainActivity does
 * not run it again.
 */
public class AppStartupChecker {
    public final MainActivity activity;

    public AppStartupChecker(MainActivity activity) {
        this.activity = activity;
        MyApplication.instance.mainScreenOpened = true;
    }
}
