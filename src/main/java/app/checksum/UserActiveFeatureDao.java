/*
 * Contract for storing active feature types, testing one for presence and clearing them all.
 */
package app.checksum;

import app.model.PlanFeature;

import java.util.List;

public interface UserActiveFeatureDao {
   void insert(List<PlanFeature> features);

   boolean exists(String type);

   void clear();
}
