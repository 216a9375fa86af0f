package app.notify;

import com.bumptech.glide.h_2;

public final class UiTask implements Runnable {

    public final NotificationHandler owner;

    public UiTask(NotificationHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Posted through runOnUiThread by handleTicket, so this runs on the main thread.
        h_2.x(owner.activity);
    }
}
