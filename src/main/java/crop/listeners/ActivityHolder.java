package crop.listeners;

import app.callbacks.ToggleClickListener;

public final class ActivityHolder {

    /**
     * Single shared holder; delegate starts null and any code may replace it.
     */
    public final static ActivityHolder instance = new ActivityHolder();
    public ToggleClickListener delegate;

}
