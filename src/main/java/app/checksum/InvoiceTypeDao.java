/*
 * Declares writing DefaultPlanHolder records, reading them back as SubtitledItem objects, and
 * clearing them.
 */
package app.checksum;

import java.util.List;

import app.model.DefaultPlanHolder;
import app.model.SubtitledItem;

public interface InvoiceTypeDao {
    void insert(List<DefaultPlanHolder> invoiceTypeItems);

    List<SubtitledItem> getAll();

    void clear();
}
