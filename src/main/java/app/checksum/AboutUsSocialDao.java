/*
 * Declares reading, bulk inserting and clearing of about-us social link entries.
 */
package app.checksum;

import app.model.TextEntry;

import java.util.List;

public interface AboutUsSocialDao {

    List<TextEntry> getAll();

    void insertAll(List<TextEntry> param);

    void deleteAll();

}
