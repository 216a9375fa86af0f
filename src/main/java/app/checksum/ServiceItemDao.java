/*
 * Declares writing PrimarySettingItem records, reading them back as SettingItem objects, and
 * clearing them.
 */
package app.checksum;

import java.util.List;

import app.model.PrimarySettingItem;
import app.model.SettingItem;

public interface ServiceItemDao {

    void insert(List<PrimarySettingItem> items);

    List<SettingItem> getAll();

    void clear();

}
