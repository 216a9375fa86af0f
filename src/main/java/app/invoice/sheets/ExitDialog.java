/*
 * Full-screen exit dialog anchored to the bottom of the window with a transparent background.
 * onCreateView inflates dialogView. onViewCreated finds each option in that view, points all of
 * them at onClick, and creates the AppPreferences that the Instagram option reads its link from.
 * onClick then opens a link, opens the store page, shows the share sheet, closes the app's task,
 * or simply dismisses. Because the window is transparent and fills the screen, ll_parent works as
 * a tap-outside area that dismisses.
 */
package app.invoice.sheets;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evredex.android.R;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

public class ExitDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These layouts are assigned in onViewCreated and are only valid while the dialog's view
     * exists.
     */
    public LinearLayout parentLayout, instaLayout, rateLayout, shareLayout, exitLayout;
    public TextView stayText;

    public View dialogView;
    /**
     * Created in onViewCreated; onClick relies on this having happened before the Instagram option
     * is tapped.
     */
    public AppPreferences controller;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window settings are applied here, after the dialog and its window exist, so that
        // they override the theme's defaults.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_parent:
                dismiss();
                break;

            case R.id.ll_insta:

                // The third entry of getAppLinks is the link opened by this option.
                AppUtils.openLink(controller.getAppLinks().third, getActivity());
                dismiss();
                break;

            case R.id.ll_rate:
                Context context = getActivity();
                String packageName = context.getPackageName();
                try {
                    // The market scheme is tried first. When no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the web store page for
                    // the same package name is opened instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                dismiss();
                break;

            case R.id.ll_share:
                ShareAppSheet rais = new ShareAppSheet();
                // The exit dialog stays open here, so the share sheet is shown above it.
                rais.show(getActivity().getSupportFragmentManager(), rais.getTag());
                break;

            case R.id.ll_exit:
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity.
                getActivity().finishAffinity();
                break;
            case R.id.txt_stay:
                dismiss();
                break;
        }

    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super.onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.exitDialogStyle);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before any content is added to the window, which is why it
        // comes right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookups go through dialogView, the view inflated in onCreateView, which is the same
        // view passed in here.
        parentLayout = (LinearLayout) dialogView.findViewById(R.id.ll_parent);
        instaLayout = (LinearLayout) dialogView.findViewById(R.id.ll_insta);
        rateLayout = (LinearLayout) dialogView.findViewById(R.id.ll_rate);
        shareLayout = (LinearLayout) dialogView.findViewById(R.id.ll_share);
        exitLayout = (LinearLayout) dialogView.findViewById(R.id.ll_exit);
        stayText = (TextView) dialogView.findViewById(R.id.txt_stay);
        shareLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        instaLayout.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        stayText.setOnClickListener(this);

        controller = new AppPreferences();


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and kept in dialogView for onViewCreated.
        dialogView = View.inflate(getActivity(), R.layout.exit_dialog, null);
        return dialogView;
    }


}
