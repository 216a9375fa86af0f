/*
 * Declares reading sort options as SettingItem, inserting them as SecondarySettingItem, and
 * clearing them.
 */
package app.checksum;

import app.model.SecondarySettingItem;
import app.model.SettingItem;

import java.util.List;

public interface SortProductDao {
    List<SettingItem> getAll();

    void insertAll(List<SecondarySettingItem> param);

    void deleteAll();
}
