package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system notification manager, so that a resumed screen can clear the shown notifications.
 */
public class NotificationCanceller {
    public final NotificationManager notificationManager;

    public NotificationCanceller(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
