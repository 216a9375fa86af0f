package app.checksum;

import app.model2.CustomDialogData;

import java.util.List;

/**
 * Stores, lists and clears CustomDialogData items as whole lists.
 */
public interface NamedItemDao {
  void insertAll(List<CustomDialogData> promoPopups);

  List<CustomDialogData> getAll();

  void deleteAll();
}
