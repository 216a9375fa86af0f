/*
 * Contract for storing, reading back and clearing the user's subscription record.
 */
package app.checksum;

import app.model.SubscriptionInfo;

public interface UserPlanInvoiceDao {
   void insert(SubscriptionInfo model);

   SubscriptionInfo get();

   void clear();
}
