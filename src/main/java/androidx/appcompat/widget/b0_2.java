package androidx.appcompat.widget;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * App helpers (not part of AppCompat): input length and list layout.
 */
public final class b0_2 {

    /**
     * Length of the field's text without leading and trailing spaces.
     */
    public static int g(TextView input) {
        return input.getText().toString().trim().length();
    }

    /**
     * Gives the list a linear layout: 1 is vertical, 0 horizontal.
     */
    public static void j(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
