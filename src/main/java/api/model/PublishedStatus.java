/*
 * Gson reply holding one published flag, which reads false when the key is missing.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public final class PublishedStatus {

    @SerializedName("published")
    private boolean published;
}
