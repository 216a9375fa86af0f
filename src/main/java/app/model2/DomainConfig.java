/*
 * Plain holder that Gson fills from JSON: a status, a base address, a sub-domain, a prefix, a
 * title and a subtitle. Any key missing from the JSON leaves its field null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class DomainConfig {

  @SerializedName("status") public String status;

  @SerializedName("base_url") public String baseUrl;

  @SerializedName("sub_domain") public String subDomain;

  @SerializedName("prefix") public String prefix;

  @SerializedName("sub_title") public String subTitle;

  @SerializedName("title") public String title;
}
