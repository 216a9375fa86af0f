package app.model2;

/**
 * One way to contact a customer in the call-type sheet: its type (1 call, 2 SMS, 3 WhatsApp),
 * icon and title.
 */
public final class CallTypeItem {
    public int type;
    public int iconRes;
    public String title;

    public CallTypeItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }
}
