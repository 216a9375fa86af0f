package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

/**
 * تعامل با نوار جست و جو
 */
public final class SearchBar {
    public FragmentActivity activity;

    public View rootView;

    public TextView searchButton;

    public ImageView searchIcon;

    public EditText queryInput;

    public ImageView deleteButton;

    /**
     * مکانیزم واکنش به تغییر داده‌های نوار جست و جو و آگاه کردن مولدِ نوار جست و جو
     */
    public SearchBarListener listener;

    public SearchBar(FragmentActivity activity, View view, SearchBarListener listener) {
        this.activity = activity;
        rootView = view;
        this.listener = listener;
        searchButton = rootView.findViewById(R.id.txt_searchButton);
        searchIcon = rootView.findViewById(R.id.img_searchIcon);
        deleteButton = rootView.findViewById(R.id.img_deleteSearchText);
        queryInput = rootView.findViewById(R.id.edt_SearchQuery);
        // The initial state follows any text already present, so a prefilled query shows the
        // buttons.
        this.setButtonsVisibility(queryInput.getText().toString().length(), searchButton, deleteButton, searchIcon);

        // Listeners are attached after the initial visibility is set.
        queryInput.addTextChangedListener(new SearchTextWatcher(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        deleteButton.setOnClickListener(new ClearSearchClickListener(this));
        queryInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Empty text shows only the search icon. Any text shows the search and delete buttons and
     * hides the icon. The views come from the parameters, not the fields.
     */
    public final void setButtonsVisibility(int length, View searchButton, View deleteButton, View searchIcon) {
        if (length != 0) {
            searchButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        } else {
            searchButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void setHint(String hint) {
        queryInput.setHint(hint);
    }

    public interface SearchBarListener {
        /**
         * تغییر متن نوار جست و جو
         *
         * @param query متن جست و جو
         */
        void onQueryChanged(String query);

        /**
         * اجرای جست و جو در ویرایشگر
         *
         * @param query متن جست و جو
         */
        void onSearch(String query);

        /**
         * پاک‌کردن عبارت جست و جو
         */
        void onClear();
    }

}
