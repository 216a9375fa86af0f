/*
 * Declares bulk insert, full read and clearing of KeyedEntry records.
 */
package app.checksum;

import java.util.List;

import app.model.KeyedEntry;

public interface SocialMediaDao {
    void insert(List<KeyedEntry> entries);

    List<KeyedEntry> getAll();

    void clear();
}
