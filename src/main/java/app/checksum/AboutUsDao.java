/*
 * Declares reading, bulk inserting and clearing of about-us content items.
 */
package app.checksum;

import app.model.ContentItem;

import java.util.List;

public interface AboutUsDao {

    List<ContentItem> getAll();

    void insertAll(List<ContentItem> param);

    void deleteAll();

}
