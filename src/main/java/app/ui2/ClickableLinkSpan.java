/*
 * Text span that draws its text underlined and runs the given ClickAction when tapped.
 */
package app.ui2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui2.AppUtils.ClickAction;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ClickAction action;

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // super applies the paint's link color before the underline is forced on.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

    public ClickableLinkSpan(@NonNull ClickAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(@NonNull View view) {
        action.perform();
    }
}
