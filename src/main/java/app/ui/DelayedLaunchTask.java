/*
 * Screen that asks for a name and registers the user with it. onViewCreated focuses the input and
 * installs a confirm button at the bottom. When the check on nameInput returns a positive value, a
 * tap shows progress and enqueues a register request with a value taken from the input and the
 * device id, and NavigationTask handles the reply. Otherwise a toast asks for a name and nothing
 * is sent.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public class DelayedLaunchTask extends Fragment {
    public EditText nameInput;
    public FragmentActivity activity;
    /**
     * Created in onViewCreated; NavigationTask saves the registered user through it.
     */
    public AppPreferences nameModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_name, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        nameInput = view.findViewById(R.id.edt_name);
        activity = getActivity();
        nameModel = new AppPreferences();

        AppUtils.focusEditText(nameInput, activity);
        AppUtils.setupBottomButton(getString(R.string.confirm),
                activity,
                view,
                R.drawable.ripple_primary_r10,
                new AppUtils.ActionCallback() {
                    public final void onAction() {
                        DelayedLaunchTask fragment = DelayedLaunchTask.this;
                        // Only a positive result from this check sends the request; zero or less
                        // shows the toast instead.
                        if (androidx.appcompat.widget.b0_2.g(fragment.nameInput) > 0) {
                            // NavigationTask hides this progress in each of its three overridden
                            // handlers.
                            AppUtils.showProgress(fragment.getView(), true);

                            ShortTimeoutApiProvider.getApi()
                                    .register(android.support.v4.media.b_2.c(fragment.nameInput), AppUtils.getDeviceId())
                                    .enqueue(new NavigationTask(fragment));
                        } else
                            AppUtils.showToast(fragment.getString(R.string.pleaseInsertYourNameErrorToast), fragment.getActivity());
                    }
                });


    }
}
