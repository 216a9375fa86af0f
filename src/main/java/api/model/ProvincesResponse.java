/*
 * Holds the province list that Gson reads from the provinces key, with a Lombok getter.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.NamedItem;

import java.util.List;

import lombok.Getter;

@Getter
public final class ProvincesResponse {

    @SerializedName("provinces")
    private List<NamedItem> provinces;
}
