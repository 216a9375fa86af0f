package api.model;

import com.google.gson.annotations.SerializedName;

import app.model.Plan;

import java.util.List;

import lombok.Getter;

/**
 * The plan catalogue and the checksum it is stored under.
 */
@Getter
public final class PlansResponse {

    @SerializedName("plans")
    private List<Plan> plans;

    @SerializedName("plans_checksum")
    private String plansChecksum;
}
