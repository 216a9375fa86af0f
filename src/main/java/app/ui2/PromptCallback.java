/*
 * Prompt listener for an invoice item view holder: confirming makes the holder's SMS send button
 * visible, while dismissing or cancelling leaves it as it was.
 */
package app.ui2;

public final class PromptCallback implements AppUtils.ActionListener {
    public final InvoiceItemViewHolder host;

    public PromptCallback(InvoiceItemViewHolder invoiceItemViewHolder) {
        host = invoiceItemViewHolder;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm() {
        host.sendSmsSection.setSendButtonVisible(true);
    }

    @Override
    public final void onCancel() {
    }
}
