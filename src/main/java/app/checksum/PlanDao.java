/*
 * Declares reading, bulk inserting and clearing of Plan records.
 */
package app.checksum;

import app.model.Plan;

import java.util.List;

public interface PlanDao {
    List<Plan> getAll();

    void insertAll(List<Plan> param);

    void deleteAll();
}
