/*
 * Declares batch insert, a lookup of one PlanDurationInvoice by plan id, and clear.
 */
package app.checksum;

import app.model.PlanDurationInvoice;
import java.util.List;

@SuppressWarnings({"RedundantSuppression", "SpellCheckingInspection"})
public interface PlanDurationInvoiceDao {

  void insertAll(List<PlanDurationInvoice> plans);

  PlanDurationInvoice getPlan(int planId);

  void clear();
}
