/*
 * Declares batch insert, full read and clear for IdLabel rows; BankDaoImpl implements it against
 * the banks table.
 */
package app.checksum;

import app.model.IdLabel;
import java.util.List;

@SuppressWarnings({"RedundantSuppression", "SpellCheckingInspection"})
public interface BankDao {

  void insert(List<IdLabel> plans);

  List<IdLabel> getAll();

  void clear();
}
