/*
 * Declares bulk insert, full read and full delete for SimpleEntry lists.
 */
package app.checksum;

import app.model.SimpleEntry;

import java.util.List;

public interface DisplayItemDao {
  void insertAll(List<SimpleEntry> devices);

  List<SimpleEntry> getAll();

  void deleteAll();
}
