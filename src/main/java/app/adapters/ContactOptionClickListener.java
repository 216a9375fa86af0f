/*
 * Handles a tap on one contact option in the call-type bottom sheet. The phone number is read from
 * the sheet fragment held by the adapter's CallTypeListener. Depending on the option type, it
 * dials that number, opens an SMS compose view for it, or opens a WhatsApp send link. It then
 * always dismisses the sheet.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.invoice.sheets.CallTypeBottomSheet;
import app.invoice.sheets.CallTypeListener;
import app.model2.CallTypeItem;
import app.ui2.AppUtils;

import java.util.Objects;

public final class ContactOptionClickListener implements View.OnClickListener {

	public final CallTypeAdapter dialog;
	public final CallTypeItem option;

	public ContactOptionClickListener(CallTypeAdapter dialog, CallTypeItem option) {
		this.dialog = dialog;
		this.option = option;
	}

	@Override
	public final void onClick(View v) {
		// The cast requires the adapter's listener to be a CallTypeListener; requireNonNull then
		// throws straight away if it is null.
		CallTypeListener listener = (CallTypeListener) dialog.listener;
		CallTypeItem option = this.option;
		Objects.requireNonNull(listener);

		// Type 1 dials, type 2 opens an sms: URI, and type 3 builds the WhatsApp link. Any other
		// type only closes the sheet.
		if (option.type == 1) {
			AppUtils.call(listener.fragment.getActivity(), CallTypeBottomSheet.getPhone(listener.fragment));
		} else if (option.type == 2) {
			Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", CallTypeBottomSheet.getPhone(listener.fragment), null));
			listener.fragment.startActivity(smsIntent);
		} else if (option.type == 3) {
			String phoneNumber = CallTypeBottomSheet.getPhone(listener.fragment);
			FragmentActivity activity = listener.fragment.getActivity();
			// The stored number's leading 0 gives way to the +98 prefix.
			AppUtils.openUrl("https://api.whatsapp.com/send?phone=+98" + phoneNumber.replaceFirst("^0", ""), activity);
		}

		// Runs after every branch, including unknown types, so the sheet closes whatever was
		// chosen.
		listener.fragment.dismiss();
	}
}
