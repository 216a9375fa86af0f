/*
 * Declares reading, bulk inserting and clearing of stock status entries.
 */
package app.checksum;

import app.model.TitledItem;

import java.util.List;

public interface StockStatusDao {

    List<TitledItem> getAll();

    void insertAll(List<TitledItem> param);

    void deleteAll();

}
