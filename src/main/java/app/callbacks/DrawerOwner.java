package app.callbacks;

/**
 * What a list screen's drawer toggle holds to reach its screen (BaseListFragment.DrawerListener).
 */
public interface DrawerOwner {
}
