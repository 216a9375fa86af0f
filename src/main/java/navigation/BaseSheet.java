package navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredex.android.R;
import com.evredex.android.activities.MainActivity;

import java.util.ArrayList;

/**
 * The main screen's bottom tabs: shows the fragment of the chosen menu item and hides the others.
 * MainActivity fills fragments in the order customers, accounting, invoices, products, settings.
 */
public final class BaseSheet {

    public static BaseSheet instance;

    private static final int[] MENU_IDS = {R.id.customers, R.id.accounting, R.id.factors, R.id.productManager, R.id.setting};

    private static final String[] TAGS = {"customers", "accounting", "invoices", "productManager", "setting"};

    public ArrayList fragments;

    /**
     * The int is the id R8 gave the merged class; it carries no meaning.
     */
    public BaseSheet(int mergeId) {
    }

    public static void navigateTo(Activity activity, int menuId) {
        MainActivity mainActivity = (MainActivity) activity;
        FragmentManager manager = mainActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // A fragment restored with the activity keeps its tag and is reused.
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (fragment == null) {
                fragment = (Fragment) instance.fragments.get(i);
            }
            if (MENU_IDS[i] == menuId) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fragment_container, fragment, TAGS[i]);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        mainActivity.bottomNavigation.getMenu().findItem(menuId).setChecked(true);
    }
}
