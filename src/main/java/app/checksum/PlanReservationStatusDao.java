/*
 * Contract for storing, reading back and clearing the single reservation flag.
 */
package app.checksum;

import app.model.FlagHolder;

public interface PlanReservationStatusDao {
   void insert(FlagHolder model);

   FlagHolder get();

   void clear();
}
