/*
 * Click listener that calls hideAlert on its MediaCountAlert for every click, whichever view was
 * clicked.
 */
package app.ui2;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final MediaCountAlert alert;

    public ClickForwarder(MediaCountAlert mediaCountAlert) {
        this.alert = mediaCountAlert;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.alert.hideAlert();
    }
}
