/*
 * Declares writing ServiceItem records, reading them back as SubtitledItem objects, and clearing
 * them.
 */
package app.checksum;

import java.util.List;

import app.model.ServiceItem;
import app.model.SubtitledItem;

public interface ProductTypeDao {
    void insert(List<ServiceItem> localItems);

    List<SubtitledItem> getAll();

    void clear();
}
