/*
 * Contract for storing plan limitations, fetching one by plan id and emptying the table.
 */
package app.checksum;

import app.model.PlanLimitation;

import java.util.List;

public interface PlanLimitationDao {
   void insert(List<PlanLimitation> planLimitations);

   PlanLimitation getByPlanId(int planId);

   void clear();
}
