/*
 * Declares lookup of PlanDuration records by parent id, along with bulk insert and clearing.
 */
package app.checksum;

import app.model.PlanDuration;

import java.util.List;

public interface RelatedItemDao {
    List<PlanDuration> getByParentId(int parentId);


    void insertAll(List<PlanDuration> features);

    void deleteAll();
}
