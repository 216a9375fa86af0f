package app.callbacks;

import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.CardToCardActivity;
import app.ui2.AppUtils;
import app.ui2.ToggleCheckBoxes;
import com.evredex.android.utils.MyApplication;

/**
 * CALLBACK: Controls the submit button inside {@link CardToCardActivity} based on form completion.
 *
 * ResponsibilityMethod Summary:
 * - enable: validates fields before enabling the button.
 * - disable: clears the enabled flag and disables the button UI.
 *
 */
public final class CardToCardSubmitDialog extends ToggleCheckBoxes {
    public final CardToCardActivity activity;

    public CardToCardSubmitDialog(CardToCardActivity activity,
                                  androidx.fragment.app.FragmentActivity host,
                                  View view) {
        super(host,view);
        this.activity = activity;
    }

    @Override
    public void enable() {
        // Enabling requires validate() to pass. Otherwise a snackbar is shown and isActive and the
        // button are left unchanged.
        if(activity.validate()){
            activity.isActive = true;
            setEnabledState(true);
        }
        else {
            AppUtils.showSnackbar(MyApplication.appContext.
                    getString(R.string.forEnableCardToCardAllFieldsMustCompletedToastError),activity.activity);
        }
    }

    @Override
    public void disable() {
        // Disabling skips validation, so it always takes effect.
        setEnabledState(false);
        activity.isActive = false;
    }
}
