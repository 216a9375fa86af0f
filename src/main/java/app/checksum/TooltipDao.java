/*
 * Declares batch insert, a lookup of one DescribedItem by type, and clear; TooltipDaoImpl
 * implements it.
 */
package app.checksum;

import app.model.DescribedItem;
import java.util.List;

@SuppressWarnings("RedundantSuppression")
public interface TooltipDao {
  void insert(List<DescribedItem> plans);

  DescribedItem getTooltip(String tooltipType);

  void clear();
}
