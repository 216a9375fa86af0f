/*
 * Declares batch insert, a lookup of one PlanDurationInfo by plan id, and clear;
 * PlanDurationInfoDaoImpl implements it.
 */
package app.checksum;

import app.model.PlanDurationInfo;
import java.util.List;

@SuppressWarnings("RedundantSuppression")
public interface PlanDurationInfoDao {
  void insert(List<PlanDurationInfo> planDurationInfos);

  PlanDurationInfo getPlanDurationsInfo(int planId);

  void clear();
}
