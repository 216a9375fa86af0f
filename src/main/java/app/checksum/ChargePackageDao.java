/*
 * Declares bulk insert, full read and full delete for ScoredEntry lists.
 */
package app.checksum;

import app.model.ScoredEntry;

import java.util.List;

public interface ChargePackageDao {
  void insertAll(List<ScoredEntry> chargePackages);

  List<ScoredEntry> getAll();

  void deleteAll();
}
