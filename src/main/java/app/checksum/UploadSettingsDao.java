/*
 * Declares storing, reading and clearing a single PlanDetails record.
 */
package app.checksum;

import app.model.PlanDetails;

public interface UploadSettingsDao {
    void insert(PlanDetails planDetails);

    PlanDetails get();

    void clear();

}
