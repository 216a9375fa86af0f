/*
 * Declares bulk insert, lookup by plan id and full delete for PlanFeatureItem.
 */
package app.checksum;

import app.model.PlanFeatureItem;

import java.util.List;

public interface PlanFeatureDao {
  void insertAll(List<PlanFeatureItem> features);

  List<PlanFeatureItem> getByPlanId(int planId);

  void deleteAll();
}
