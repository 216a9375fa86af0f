/*
 * Declares bulk insert, full read and clearing of UploadParams records.
 */
package app.checksum;

import java.util.List;

import app.model.UploadParams;

public interface InvoiceStatusDao {
    void insert(List<UploadParams> orderStatuses);

    List<UploadParams> getAll();

    void clear();
}
