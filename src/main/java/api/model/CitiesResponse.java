/*
 * Gson envelope for the list of cities under the cities key, read through a Lombok getter.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.City;

import java.util.List;

import lombok.Getter;

@Getter
public final class CitiesResponse {

    @SerializedName("cities")
    private List<City> cities;
}
