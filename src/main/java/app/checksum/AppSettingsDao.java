/*
 * Declares reading, inserting and clearing of a single app settings record.
 */
package app.checksum;

import app.model.ExtendedStatsItem;

public interface AppSettingsDao {

    ExtendedStatsItem getSettings();

    void insert(ExtendedStatsItem param);

    void deleteAll();

}
