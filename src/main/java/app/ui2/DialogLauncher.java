/*
 * Static helpers that build bottom sheets, fill in their arguments and show them through the
 * activity's support fragment manager. Listeners go on public fields of the sheets, not into the
 * bundles. createDurationBundle only builds a bundle for a caller and shows nothing.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.adapters.InvoiceTypeAdapter;
import app.invoice.sheets.AddInvoiceSheet;
import app.invoice.sheets.AddProductDialog;
import app.invoice.sheets.CityBottomSheet;
import app.invoice.sheets.ImageSourceBottomSheet;
import app.invoice.sheets.PostageCodeBottomSheet;
import app.model.StatsItem;

/**
 * Creates and shows various dialog fragments.
 * Centralizes dialog instantiation and fragment manager access.
 */
public final class DialogLauncher {

    public static void showPostageCodeDialog(
            FragmentActivity activity,
            String currentCode,
            boolean readOnly,
            PostageCodeBottomSheet.PostageCodeCallback callback) {
        PostageCodeBottomSheet sheet = new PostageCodeBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("postageCode", currentCode);
        // readOnly is stored under the isPostageCodeChange key; both key strings must match what
        // the sheet reads back.
        bundle.putBoolean("isPostageCodeChange", readOnly);
        sheet.setArguments(bundle);
        sheet.callback = callback;
        // getTag() of a sheet that has not been added yet returns null, so the sheet is shown
        // without a tag.
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    public static void showFileValidation(
            StatsItem data,
            FragmentActivity activity,
            ImageSourceBottomSheet.ImageSourceListener listener) {

        // The sheet is shown only when requestMissingPermissions returns true; otherwise nothing
        // happens here.
        if (PermissionHelper.requestMissingPermissions(AppUtils.permissions, activity, 100)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("fileValidationData", data);
            ImageSourceBottomSheet imageSourceDialog = new ImageSourceBottomSheet();
            imageSourceDialog.setArguments(bundle);
            imageSourceDialog.listener = listener;
            imageSourceDialog.show(activity.getSupportFragmentManager(), imageSourceDialog.getTag());
        }
    }

    /**
     * Despite the method name, this shows AddInvoiceSheet when isLanguageFa is true and
     * AddProductDialog otherwise, both typed as CityBottomSheet with the same listener.
     */
    public static void showExpireDatePicker(
            FragmentActivity activity,
            boolean isLanguageFa,
            InvoiceTypeAdapter.InvoiceTypeSelectListener invoiceTypeSelectListener) {
        CityBottomSheet cityBottomSheet;
        if (isLanguageFa) {
            cityBottomSheet = new AddInvoiceSheet();
        } else {
            cityBottomSheet = new AddProductDialog();
        }
        cityBottomSheet.listener = invoiceTypeSelectListener;
        cityBottomSheet.show(activity.getSupportFragmentManager(), null);
    }

    public static Bundle createDurationBundle(int days, int hours) {
        Bundle bundle = new Bundle();
        // The flag is added only when either value is nonzero, but days and hour are always stored
        // as longs. For example, (0, 5) gives days 0, hour 5 and the flag true, while (0, 0) gives
        // no flag.
        if (days != 0 || hours != 0) {
            bundle.putBoolean("isUserChoosingExpireDate", true);
        }
        bundle.putLong("days", days);
        bundle.putLong("hour", hours);
        return bundle;
    }
}
