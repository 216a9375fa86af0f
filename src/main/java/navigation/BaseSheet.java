package navigation;

import android.app.Activity;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredex.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Switches the tabs of MainActivity's bottom navigation. fragments holds one fragment per menu
 * item, in the menu's order (customers, accounting, invoices, products, settings); each is put in
 * the container fragment_container under its tag in TAGS.
 */
public class BaseSheet {
    public static BaseSheet instance;

    public static final String[] TAGS = {"customers", "accounting", "invoices", "productManager", "setting"};

    /**
     * 1 keeps every opened tab added and hides the others, so each tab keeps its state; any other
     * value replaces the container's fragment.
     */
    public final int mode;

    public List<Fragment> fragments;

    public BaseSheet(int mode) {
        this.mode = mode;
    }

    /**
     * Shows the tab of the given menu item and checks that item. An id that is not in the menu does
     * nothing.
     */
    public static void navigateTo(Activity activity, int menuId) {
        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottomNavigationView);
        Menu menu = bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == menuId) {
                instance.showTab(((FragmentActivity) activity).getSupportFragmentManager(), i);
                menu.getItem(i).setChecked(true);
                return;
            }
        }
    }

    /**
     * A fragment already added under the tab's tag (also one restored after recreation) is reused;
     * otherwise the tab's fragment from the list is added.
     */
    public final void showTab(FragmentManager manager, int index) {
        String tag = TAGS[index];
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (mode != 1) {
            transaction.replace(R.id.fragment_container, fragment != null ? fragment : fragments.get(index), tag);
        } else {
            for (String otherTag : TAGS) {
                Fragment other = manager.findFragmentByTag(otherTag);
                if (other != null && other != fragment) {
                    transaction.hide(other);
                }
            }
            if (fragment == null) {
                transaction.add(R.id.fragment_container, fragments.get(index), tag);
            } else {
                transaction.show(fragment);
            }
        }
        transaction.commitNow();
    }
}
