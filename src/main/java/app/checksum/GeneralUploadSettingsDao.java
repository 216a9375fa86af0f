/*
 * Contract for storing, reading back and clearing the upload settings record.
 */
package app.checksum;

import app.model.PlanSummary;

public interface GeneralUploadSettingsDao {
   void insert(PlanSummary settings);

   PlanSummary get();

   void clear();
}
