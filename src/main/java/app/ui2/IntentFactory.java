/*
 * Static helpers for moving between screens. Some build and return an Intent with the extras the
 * target reads, leaving the caller to start it; others start the activity themselves. Several
 * launchers first call AppUtils.checkAccess and quietly do nothing if it fails. The plan launchers
 * are skipped whenever r0_2.g() returns true.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.AddOrEditCustomerAddressActivity;
import com.evredex.android.activities.AddServicesForInvoiceActivity;
import com.evredex.android.activities.AddStuffForInvoiceActivity;
import com.evredex.android.activities.AddTicketActivity;
import com.evredex.android.activities.EditServiceInvoiceActivity;
import com.evredex.android.activities.EditStuffInvoiceActivity;
import com.evredex.android.activities.FaqDetailActivity;
import com.evredex.android.activities.FillReceiverDataActivity;
import com.evredex.android.activities.MyPlansActivity;
import com.evredex.android.activities.PlanActivity;
import com.evredex.android.activities.ShowServiceInvoiceActivity;
import com.evredex.android.activities.ShowStuffInvoiceActivity;
import com.evredex.android.activities.TermsAndUseActivity;
import com.evredex.android.activities.TicketRepliesActivity;

import java.util.ArrayList;

import api.model.CheckoutResult;
import app.model2.Address;
import app.model2.Attachment;
import app.model2.QuestionAndAnswer;
import app.model2.Invoice;
import app.model2.Ticket;

public final class IntentFactory {
    /**
     * The attachment list goes in through the Serializable overload of putExtra, together with the
     * start position and the flag that allows deletion.
     */
    public static Intent createImageListIntent(FragmentActivity activity, Class<?> cls, ArrayList<? extends Attachment> arrayList, int i, boolean z) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("imageUploadList", arrayList);
        intent.putExtra("position", i);
        intent.putExtra("isCanDelete", z);
        return intent;
    }

    public static Intent createAddressIntent(FragmentActivity activity, Address address, int i, int i2) {
        Intent intent = new Intent(activity, AddOrEditCustomerAddressActivity.class);
        // With a null address the "customerAddress" extra is left out, so the target receives only
        // the address count and the customer id.
        if (address != null) {
            intent.putExtra("customerAddress", (Parcelable) address);
        }
        intent.putExtra("addressSize", i);
        intent.putExtra("customerId", i2);
        return intent;
    }

    public static Intent createAddProductIntent(FragmentActivity activity, int i, boolean z, boolean z2, boolean z3) {
        Intent intent;
        // z chooses the services screen, otherwise the goods screen. Note that z3 is sent as
        // "isFromEdit" and z2 as "isAddProduct", the reverse of their parameter order.
        if (z) {
            intent = new Intent(activity, AddServicesForInvoiceActivity.class);
        } else {
            intent = new Intent(activity, AddStuffForInvoiceActivity.class);
        }
        intent.putExtra("invoiceId", i);
        intent.putExtra("isFromEdit", z3);
        intent.putExtra("isAddProduct", z2);
        return intent;
    }

    public static void openTicket(FragmentActivity activity, String str) {
        // Nothing opens when the access check fails; the subject string is passed through
        // unchanged.
        if (!AppUtils.checkAccess(activity)) {
            return;
        }
        Intent intent = new Intent(activity, AddTicketActivity.class);
        intent.putExtra("subject", str);
        activity.startActivity(intent);
    }

    public static Intent createEditIntent(FragmentActivity activity, CheckoutResult checkoutResult, boolean z, int i, boolean z2) {
        // An invoice id of 0 yields null instead of an intent, so callers must check the result
        // before starting it.
        if (i == 0) {
            return null;
        }
        Class cls = z ? EditServiceInvoiceActivity.class : EditStuffInvoiceActivity.class;
        Intent intent = new Intent(activity, cls);
        intent.putExtra("invoiceId", i);
        intent.putExtra("isFromSubmitInvoice", z2);
        intent.putExtra("showInvoiceResponse", (Parcelable) checkoutResult);
        return intent;
    }

    public static void openFaq(FragmentActivity activity, QuestionAndAnswer faqItem2) {
        // A null FAQ item is rejected before the access check runs.
        if (faqItem2 == null) {
            return;
        }
        if (!AppUtils.checkAccess(activity)) {
            return;
        }
        Intent intent = new Intent(activity, FaqDetailActivity.class);
        intent.putExtra("faq", faqItem2);
        activity.startActivity(intent);
    }

    public static Intent createReceiverDataIntent(FragmentActivity activity, Invoice invoice) {
        Intent intent = new Intent(activity, FillReceiverDataActivity.class);
        // The invoice id travels both on its own and inside the invoice object.
        intent.putExtra("invoiceId", invoice.getInvoiceId());
        intent.putExtra("invoice", invoice);
        return intent;
    }

    public static void openInvoice(FragmentActivity activity, Invoice invoice, boolean z) {
        Intent intent;
        // isService chooses the service viewer or the goods viewer; the invoice goes in as
        // "invoice" and z as "isRecentlyAdded".
        if (invoice.getIsService()) {
            intent = new Intent(activity, ShowServiceInvoiceActivity.class);
        } else {
            intent = new Intent(activity, ShowStuffInvoiceActivity.class);
        }
        intent.putExtra("invoice", invoice);
        intent.putExtra("isRecentlyAdded", z);
        activity.startActivity(intent);
    }

    public static void openTicketReplies(FragmentActivity activity, Ticket ticket) {
        // Access is checked before the null test, so a null ticket still triggers the access
        // check. The status id is read through getStatus().getId().
        if (!AppUtils.checkAccess(activity)) {
            return;
        }
        if (ticket == null) {
            return;
        }
        Intent intent = new Intent(activity, TicketRepliesActivity.class);
        intent.putExtra("ticketId", ticket.getId());
        intent.putExtra("subject", ticket.getSubject());
        intent.putExtra("ticketStatusId", ticket.getStatus().getId());
        activity.startActivity(intent);
    }

    public static void openPlans(FragmentActivity activity) {
        // When r0_2.g() is false, the branches work as follows. With no plan, the plan screen
        // opens. With a plan and AppUtils.hasMyPlans true, MyPlansActivity opens. With a plan but
        // hasMyPlans false, the plan screen opens.
        if (!androidx.fragment.app.r0_2.g()) {
            if (!AppUtils.hasPlan()) {
                openPlanScreen(activity);
            } else if (AppUtils.hasMyPlans()) {
                activity.startActivity(new Intent(activity, MyPlansActivity.class));
            } else {
                openPlanScreen(activity);
            }
        }
    }

    public static void openPlanScreen(FragmentActivity activity) {
        // The r0_2.g() check is repeated here so direct callers get the same gate as openPlans.
        if (!androidx.fragment.app.r0_2.g()) {
            activity.startActivity(new Intent(activity, PlanActivity.class));
        }
    }

    public static void openTermsAndUse(Context context, String str, String str2) {
        // A null context makes this call a no-op; str and str2 go in as "ref" and "value".
        if (context != null) {
            Intent intent = new Intent(context, TermsAndUseActivity.class);
            intent.putExtra("ref", str);
            intent.putExtra("value", str2);
            context.startActivity(intent);
        }
    }
}
