/*
 * Holds a site's state as read from JSON: active, pending and registered flags plus a base URL, a
 * subdomain and a URL, each private behind a getter and a setter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * index has no JSON key and is never filled by Gson. The other fields map from the "beh_site_"
 * keys.
 */
public final class SiteInfo {
   public int index;
   @SerializedName("beh_site_active")
   private boolean active;
   @SerializedName("beh_site_base_url")
   private String baseUrl;
   @SerializedName("beh_site_pending")
   private boolean pending;
   /**
    * Mapped from is_beh_site_register, the only key here with an is_ prefix.
    */
   @SerializedName("is_beh_site_register")
   private boolean registered;
   @SerializedName("beh_site_sub_domain")
   private String subDomain;
   @SerializedName("beh_site_url")
   private String url;

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final String getSubDomain() {
      return this.subDomain;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final boolean isPending() {
      return this.pending;
   }

   /**
    * The flag the behSiteGeneralSetting DAO stores through setEnabled, in beh_site_pending.
    */
   public final boolean isEnabled() {
      // Reads the same field as isPending, so the two always agree and setPending changes both.
      return this.pending;
   }

   public final boolean isRegistered() {
      return this.registered;
   }

   public final void setActive(boolean active) {
      this.active = active;
   }

   public final void setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
   }

   public final void setPending(boolean pending) {
      this.pending = pending;
   }

   public final void setRegistered(boolean registered) {
      this.registered = registered;
   }

   public final void setSubDomain(String subDomain) {
      this.subDomain = subDomain;
   }

   public final void setUrl(String url) {
      this.url = url;
   }
}
