package app.checksum;

import app.model.PlanFeatureGroup;

/**
 * Records dialog types. exists tells whether a type was recorded.
 */
public interface DialogShowingStatusDao {
   void insert(PlanFeatureGroup feature);

   boolean exists(String type);
}
