package app.checksum;

import app.model.BehSiteInfo;

/**
 * Accepts a BehSiteInfo through setSiteInfo and an enabled flag through setEnabled.
 */
public interface ValueHolder {
    void setSiteInfo(BehSiteInfo siteInfo);
    BehSiteInfo copy();

    void setEnabled(boolean enable);
    void clear();
}
