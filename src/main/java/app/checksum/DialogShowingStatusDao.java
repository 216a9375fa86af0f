package app.checksum;

import app.model.PlanFeatureGroup;

/**
 * Records dialog types. isDialogShown tells whether a type was recorded.
 */
public interface DialogShowingStatusDao {
   void insert(PlanFeatureGroup feature);

   boolean isDialogShown(String type);
}
