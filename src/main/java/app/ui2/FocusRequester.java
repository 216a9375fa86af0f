/*
 * Runnable that, when run, asks the nameInput view of the given ClientNameField to take input
 * focus.
 */
package app.ui2;

/**
 * انتقال فوکوس به فیلد نام
 */
public final class FocusRequester implements Runnable {
    public final ClientNameField owner;

    public FocusRequester(ClientNameField clientNameField) {
        owner = clientNameField;
    }

    @Override
    public final void run() {
        owner.nameInput.requestFocus();
    }
}
