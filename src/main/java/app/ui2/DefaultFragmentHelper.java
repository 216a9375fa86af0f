package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import presenter.Presenter;

public class DefaultFragmentHelper extends BaseFragmentHelper {

    public DefaultFragmentHelper(FragmentActivity activity_, Fragment fragment) {
        super(activity_, fragment);
    }

    /**
     * Each call creates a new SmsSetting built with 1.
     */
    @Override
    public Presenter createPresenter() {
        return new SmsSetting(1);
    }
}
