package app.checksum;

import app.model2.PromoPopup2;

import java.util.List;

/**
 * Stores, lists and clears PromoPopup2 items as whole lists.
 */
public interface NamedItemDao {
  void insertAll(List<PromoPopup2> promoPopups);

  List<PromoPopup2> getAll();

  void deleteAll();
}
