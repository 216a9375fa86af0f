package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.MaintenanceInfo;

/**
 * Result of getSystemStatusPopup. maintenance stays null when the server sends no notice.
 */
public final class SystemStatusPopup {
    @SerializedName("maintenance")
    private MaintenanceInfo maintenance;

    public final MaintenanceInfo getMaintenance() {
        return maintenance;
    }
}
