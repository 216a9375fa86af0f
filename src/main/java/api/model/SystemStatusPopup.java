package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.MaintenanceInfo;

import lombok.Getter;

/**
 * Reply of getSystemStatusPopup: an update or upkeep notice, or nothing.
 */
@Getter
public final class SystemStatusPopup {

    @SerializedName("maintenance")
    private MaintenanceInfo maintenance;
}
