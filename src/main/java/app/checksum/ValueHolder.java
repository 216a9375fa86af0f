package app.checksum;

import app.model.SiteInfo;

/**
 * Accepts a SiteInfo through setSiteInfo and an enabled flag through setEnabled.
 */
public interface ValueHolder {
    void setSiteInfo(SiteInfo siteInfo);
    SiteInfo copy();

    void setEnabled(boolean enable);
    void clear();
}
