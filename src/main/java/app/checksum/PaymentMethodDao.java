/*
 * Declares reading, bulk inserting and clearing of payment method records.
 */
package app.checksum;

import app.model.ProductParams;

import java.util.List;

public interface PaymentMethodDao {
    List<ProductParams> getAll();

    void insertAll(List<ProductParams> param);

    void deleteAll();

}
