/*
 * Bottom sheet for entering, changing or removing a postage code. onViewCreated looks up its
 * views, reads the postageCode and isPostageCodeChange arguments, prefills the field and wires two
 * buttons. The confirm button hands the code to the callback along with its own progress view,
 * title and this dialog when b0_2.g on the field is positive; otherwise it shows an error toast.
 * In change mode an unchanged code just closes the sheet. The second button removes the code
 * through the callback in add mode, but in change mode it is relabelled as cancel and only closes
 * the sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredex.android.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui2.AppUtils;

public class PostageCodeBottomSheet extends BottomSheetBase {
    public EditText codeInput;
    /**
     * Must be set by the caller before either button is pressed; the sheet never calls it on its
     * own.
     */
    public PostageCodeCallback callback;
    public String postageCode;
    /**
     * Defaults to false when there are no arguments, which selects add mode: the description is
     * shown and the second button removes the code.
     */
    public boolean isCodeChange;
    public View rootView;
    public TextView titleText;
    public AVLoadingIndicatorView submitProgress;
    public FrameLayout notCodeFrame;
    public TextView descText;
    public AVLoadingIndicatorView notCodeProgress;
    public TextView notCodeTitle;

    public interface PostageCodeCallback {
        void submitCode(String code, AVLoadingIndicatorView progress, TextView titleView, androidx.fragment.app.DialogFragment dialog, boolean isChange);

        void removeCode(AVLoadingIndicatorView progress, TextView titleView, androidx.fragment.app.DialogFragment dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.postage_code_bottomsheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = (EditText) rootView.findViewById(R.id.edt_shipping_code);
        descText = (TextView) rootView.findViewById(R.id.txt_desc);
        submitProgress = (AVLoadingIndicatorView) rootView.findViewById(R.id.prg_buttons);
        titleText = (TextView) rootView.findViewById(R.id.txt_title);
        notCodeFrame = (FrameLayout) rootView.findViewById(R.id.frm_notCode);
        notCodeTitle = (TextView) rootView.findViewById(R.id.txt_notCodeTitle);
        notCodeProgress = (AVLoadingIndicatorView) rootView.findViewById(R.id.prg_notCodeButtons);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing postageCode leaves the field showing empty text, because a null passed to
            // setText is shown as empty.
            postageCode = arguments.getString("postageCode", null);
            isCodeChange = arguments.getBoolean("isPostageCodeChange", false);
            codeInput.setText(postageCode);
        }
        AppUtils.setupSubmitButton(getString(R.string.confirm), getActivity(), view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public final void onAction() {
                if (PostageCodeBottomSheet.this.isCodeChange) {
                    // The original code is read again from arguments, with empty as the default,
                    // so without arguments an empty field counts as unchanged and just closes the
                    // sheet.
                    Bundle arguments = PostageCodeBottomSheet.this.getArguments();
                    // An unchanged code needs no request
                    if (android.support.v4.media.b_2.c(PostageCodeBottomSheet.this.codeInput).equals(arguments != null ? arguments.getString("postageCode", "") : "")) {
                        PostageCodeBottomSheet.this.dismiss();
                    } else if (androidx.appcompat.widget.b0_2.g(PostageCodeBottomSheet.this.codeInput) > 0) {
                        // The sheet stays open here; the callback gets the confirm button's
                        // progress view, title and this sheet and handles everything after the
                        // submit.
                        PostageCodeBottomSheet.this.callback.submitCode(android.support.v4.media.b_2.c(PostageCodeBottomSheet.this.codeInput), PostageCodeBottomSheet.this.submitProgress, PostageCodeBottomSheet.this.titleText, PostageCodeBottomSheet.this, PostageCodeBottomSheet.this.isCodeChange);
                    } else {
                        AppUtils.showToast(PostageCodeBottomSheet.this.getString(R.string.postageCodeErrorToast), PostageCodeBottomSheet.this.getActivity());
                    }
                } else if (androidx.appcompat.widget.b0_2.g(PostageCodeBottomSheet.this.codeInput) > 0) {
                    PostageCodeBottomSheet.this.callback.submitCode(android.support.v4.media.b_2.c(PostageCodeBottomSheet.this.codeInput), PostageCodeBottomSheet.this.submitProgress, PostageCodeBottomSheet.this.titleText, PostageCodeBottomSheet.this, PostageCodeBottomSheet.this.isCodeChange);
                } else {
                    AppUtils.showToast(PostageCodeBottomSheet.this.getString(R.string.postageCodeErrorToast), PostageCodeBottomSheet.this.getActivity());
                }
            }
        });
        // In change mode the second button's title reads as cancel, matching its click handler
        // below.
        if (isCodeChange) {
            notCodeTitle.setText(getString(R.string.cancelTitle));
        }
        // The description text is only shown when a code is being added, not changed.
        if (isCodeChange) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
        }
        notCodeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Removal is only offered in add mode; in change mode this button acts as a plain
                // cancel.
                if (PostageCodeBottomSheet.this.isCodeChange) {
                    PostageCodeBottomSheet.this.dismiss();
                } else {
                    PostageCodeBottomSheet.this.callback.removeCode(PostageCodeBottomSheet.this.notCodeProgress, PostageCodeBottomSheet.this.notCodeTitle, PostageCodeBottomSheet.this);
                }
            }
        });
    }
}
