/*
 * Drives a tooltip panel whose views a subclass finds in bindViews, which the constructor calls
 * before wiring the hint row's click handler. refreshEntry copies an item's text into those views
 * through showEntry, then shows the frame unless the item is null or the showing-status DAO
 * already reports its type. saveValue hides the panel and stores a status row titled with the
 * given key. The frame view must be bound before show or hide run.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.DescribedItem;
import app.model.ExtendedBasicItem;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

public class BaseTooltipView {
    public TextView subtitleText;
    public TextView titleText;
    public TextView descriptionText;
    public LinearLayout hintLayout;
    public FrameLayout frameLayout;

    public String titleValue;
    public String descriptionValue;
    public boolean expanded;
    public DismissListener dismissListener;

    /**
     * showEntry runs first even for a null entry, which it then ignores; every non-null entry
     * costs a status lookup in the database.
     */
    public final void refreshEntry(DescribedItem entry) {
        showEntry(entry);

        if (entry == null) {
            hide();
        } else if (AppDatabase.getInstance(MyApplication.appContext)
                .getTooltipShowingStatusDao()
                .exists(entry.getType())) {
            hide();
        } else {
            show();
        }
    }

    public final void showEntry(DescribedItem entry) {
        if (entry != null) {
            titleValue = entry.getTitle();
            descriptionValue = entry.getDescription();
            // The item's closeable flag decides below whether the hint row is visible.
            expanded = entry.isCloseable();

            String subtitle = null;
            if (AppUtils.hasText(subtitle) && subtitleText != null) {
                subtitleText.setText(subtitle);
            }

            String title = titleValue;
            if (AppUtils.hasText(title) && titleText != null) {
                titleText.setText(title);
            }

            String description = descriptionValue;
            // An empty description skips the call entirely, leaving the view's previous text as it
            // was.
            if (AppUtils.hasText(description)) {
                AppUtils.setTextOrHide(descriptionText, description);
            }

            // Subclasses may leave the hint layout unbound, hence the null check; GONE removes it
            // from layout instead of leaving a blank gap.
            if (hintLayout != null) {
                if (expanded) {
                    hintLayout.setVisibility(View.VISIBLE);
                } else {
                    hintLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public final DescribedItem getEntry(String key) {
        return AppDatabase.getInstance(MyApplication.appContext)
            .getTooltipDao()
            .getTooltip(key);
    }

    /**
     * The panel is hidden first; a row titled with the key is inserted only when exists reports
     * none, so repeated calls add no duplicates.
     */
    public final void saveValue(String key) {
        hide();
        if (!AppDatabase.getInstance(MyApplication.appContext)
                .getTooltipShowingStatusDao()
                .exists(key)) {
            ExtendedBasicItem feature = new ExtendedBasicItem();
            feature.title = key;
            AppDatabase.getInstance(MyApplication.appContext)
                .getTooltipShowingStatusDao()
                .save(feature);
        }
    }

    /**
     * frameLayout must already be bound by bindViews, or this dereference throws.
     */
    public final void show() {
        frameLayout.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        frameLayout.setVisibility(View.GONE);
    }

    // Subclasses bind their own views.
    public void bindViews(View root) {
        throw null;
    }

    /**
     * bindViews runs inside this constructor, before any subclass field initializers, so overrides
     * should only assign fields declared here. listener may be null, as ErrorTooltipView passes.
     */
    public BaseTooltipView(View root, DismissListener listener) {
        dismissListener = listener;
        bindViews(root);
        if (hintLayout != null) {
            hintLayout.setOnClickListener(new DismissClickListener(this));
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
