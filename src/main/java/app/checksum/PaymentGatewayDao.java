/*
 * Declares bulk insert, full read and clearing of PaymentGateway records.
 */
package app.checksum;

import java.util.List;

import app.model.PaymentGateway;

public interface PaymentGatewayDao {
    void insert(List<PaymentGateway> localItems);

    List<PaymentGateway> getAll();

    void clear();
}
