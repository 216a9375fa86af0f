/*
 * Implements the ChooseTicketFileSheet ticket-file listener and holds the DefaultFragmentHelper
 * passed to its constructor.
 */
package app.ui2;

import app.invoice.sheets.ChooseTicketFileSheet;

public final class ActivityRefListener implements ChooseTicketFileSheet.TicketFileListener {
    public final DefaultFragmentHelper owner;

    public ActivityRefListener(DefaultFragmentHelper defaultFragmentHelper) {
        owner = defaultFragmentHelper;
    }
}
