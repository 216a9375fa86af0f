package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pairs fragments with tab titles by index. Add only through addFragment so both lists stay the
 * same length.
 */
public final class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
  public final ArrayList fragments = new ArrayList();
  public final ArrayList titles = new ArrayList();

  public final void addFragment(Fragment fragment, String title) {
    this.fragments.add(fragment);
    this.titles.add(title);
  }

  @Override
  public final Fragment getItem(int position) {
    return (Fragment)this.fragments.get(position);
  }

  /**
   * Each fragment gets its own id, so a new adapter's fragments are shown rather than those an
   * earlier adapter left in the fragment manager under the same position.
   */
  @Override
  public final long getItemId(int position) {
    return System.identityHashCode(this.fragments.get(position));
  }

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    // position indexes titles exactly as it indexes fragments.
    return (CharSequence)this.titles.get(position);
  }

  public TabsPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
}
