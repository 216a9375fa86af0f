/*
 * Declares reading, bulk inserting and clearing of CodedEntry feature records.
 */
package app.checksum;

import app.model.CodedEntry;

import java.util.List;

public interface FeatureDao {
    List<CodedEntry> getAll();

    void insertAll(List<CodedEntry> features);

    void deleteAll();
}
