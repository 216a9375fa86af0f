/*
 * Declares bulk insert, full read and full delete for TaggedEntry lists.
 */
package app.checksum;

import app.model.TaggedEntry;

import java.util.List;

public interface TrackingStatusDao {
  void insertAll(List<TaggedEntry> taggedEntries);

  List<TaggedEntry> getAll();

  void deleteAll();
}
