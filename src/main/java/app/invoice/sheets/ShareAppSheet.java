/*
 * Bottom sheet with two ways to share the app, plus a close button. "Share APK" copies the
 * installed APK into an ExtractedApk folder in the external cache, gets a FileProvider URI for the
 * copy, and opens a send chooser with that file attached. "Share link" reads stored settings from
 * shared preferences, builds a ContactInfo from four of them, and sends its fourth field as plain
 * text. Every option dismisses the sheet once it has run.
 */
package app.invoice.sheets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.model2.ContactInfo;

public class ShareAppSheet extends BottomSheetBase implements View.OnClickListener{



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeImage;
        LinearLayout shareApkLayout, shareAppLinkLayout;


        // The views are found in the view passed in, which is the layout returned by onCreateView.
        closeImage = (ImageView) view.findViewById(R.id.img_close);
        shareApkLayout = (LinearLayout) view.findViewById(R.id.li_share_apk);
        shareAppLinkLayout = (LinearLayout) view.findViewById(R.id.li_share_app_link);


        shareApkLayout.setOnClickListener(this);

        closeImage.setOnClickListener(this);

        shareAppLinkLayout.setOnClickListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.share_app_bottom_sheet, container, false);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_share_apk:


                // sourceDir is the path of the installed base APK, which this option copies.
                String apkPath = getActivity().getApplicationContext().getApplicationInfo().sourceDir;
                File apk = new File(apkPath);

                try {
                    File newFile = new File(getActivity().getExternalCacheDir() + "/ExtractedApk");
                    // An existing folder is reused; otherwise mkdirs creates it, and if that fails
                    // the share is skipped.
                    if (newFile.isDirectory() || newFile.mkdirs()) {
                        File tempFile = new File(newFile.getPath() + "/" + getString(R.string.app_name) + ".apk");
                        // An existing copy is reused, and FileOutputStream truncates it before the
                        // new bytes are written.
                        if (tempFile.exists() || tempFile.createNewFile()) {
                            // try-with-resources closes both streams, even if the copy fails
                            // partway.
                            try (InputStream in = new FileInputStream(apk);
                                 OutputStream out = new FileOutputStream(tempFile)) {
                                byte[] buf = new byte[1024];
                                int len;
                                // read returns -1 at the end of the file, so the loop stops there;
                                // each pass writes only the len bytes actually read.
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                            }
                            // The authority is the package name plus ".provider", which has to
                            // match the FileProvider declared for the app.
                            Uri fileURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider",
                                    new File(String.valueOf(tempFile)));
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.evredexAppTitle));
                            intent.putExtra(Intent.EXTRA_STREAM, fileURI);
                            // This grants the receiving app read access to the content URI, which
                            // it could not open otherwise.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "Share app using"));
                        }
                    }
                } catch (Exception e) {
                }
                // The sheet is dismissed whether the copy succeeded, was skipped, or ended in an
                // exception caught above.
                dismiss();
                break;

            case R.id.img_close:
                dismiss();
                break;

            case R.id.li_share_app_link:
                SharedPreferences tooltipPref = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0); // 0 - for private mode
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("USER_DATA", 0); // 0 - for private mode
                SharedPreferences settingPref = MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
                SharedPreferences behAppPref = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);

                SharedPreferences.Editor editor = tooltipPref.edit();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String instagramLink = "", aparatLink = "", youtubeLink = "", telegramLink = "", googlePlayLink = "", freePlanDescription = "", freePlanTitle = "", backupTitle = "", backupDescription = "", subjectText="";



                // Each value is read with a null default, so a key that was never stored yields
                // null.
                instagramLink = behAppPref.getString("INSTAGRAM_LINK",null);
                aparatLink = behAppPref.getString("APARAT_LINK",null);
                youtubeLink = behAppPref.getString("YOUTUBE_LINK",null);
                telegramLink = behAppPref.getString("TELEGRAM_LINK",null);
                googlePlayLink = behAppPref.getString("GOOGLE_PLAY_LINK",null);
                freePlanDescription = behAppPref.getString("FREE_PLAN_DESCRIPTION",null);
                freePlanTitle = behAppPref.getString("FREE_PLAN_TITLE",null);
                backupTitle = behAppPref.getString("BACKUP_TITLE",null);
                backupDescription = behAppPref.getString("BACKUP_DESCRIPTION",null);
                // GOOGLE_PLAY is read after GOOGLE_PLAY_LINK, so googlePlayLink ends up holding
                // the GOOGLE_PLAY value.
                googlePlayLink = behAppPref.getString("GOOGLE_PLAY",null);



                // The text that is shared is this ContactInfo's fourth field.
                ContactInfo ci = new ContactInfo(instagramLink,backupTitle,backupDescription,googlePlayLink);
                subjectText=ci.fourth;

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, subjectText);
                // The chooser lets the user pick the target app, with the shareViaTitle string as
                // its heading.
                getActivity().startActivity(Intent.createChooser(sendIntent, getString(R.string.shareViaTitle)));
                dismiss();
                break;
        }
    }

}
