/*
 * Static helpers used across the app: MD5 comparison of Gson output, color blending in linear sRGB
 * space, reflective setters that push animated values or frame bounds onto views, file size and
 * file name formatting, copying content URIs into temp files, FileProvider URIs in the cache
 * directory, text splitting and number formatting, and prebuilt dialog data. The methods mostly
 * stand alone, with short chains such as formatFileSize over getFileSizeInMb, copyUriToTempFile
 * over getFileName and animateViewProperty over clampToByte. The reflective view helpers cache
 * their Method and Field lookups in static fields guarded by one-shot flags, and loadingCount is
 * shared static state. Instances also act as a Glide ResourceTranscoder that passes resources
 * through, and as a parser that reads a color from JSON.
 */
package app.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import app.model2.Attachment;
import app.model2.CustomDialogData;

import androidx.constraintlayout.widget.ConstraintAttribute;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.gson.Gson;

import androidx.constraintlayout.motion.widget.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class AppUtils implements ResourceTranscoder {
    /**
     * Shared counter; decrementLoading lowers it but never below zero.
     */
    public static int loadingCount = 0;
    /**
     * Cached result of looking up View.setFrame by reflection; it stays null if the lookup failed,
     * and setFrameMethodFetched records that the lookup already ran.
     */
    public static Method setFrameMethod = null;
    public static boolean setFrameMethodFetched;
    /**
     * Set after the first attempt to look up View.mViewFlags, whether or not it succeeded, so
     * viewFlagsField is resolved at most once.
     */
    public static boolean viewFlagsFieldFetched;
    /**
     * INSTANCE and SHARED_INSTANCE are two distinct objects, but the class has no instance fields,
     * so they share all state.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    /**
     * When an array like this is passed to obtainStyledAttributes, each id's position is its index
     * in the returned TypedArray, so reordering entries changes which attribute an index reads.
     */
    public static final int[] PAGE_INDICATOR_ATTRS = {R.attr.piv_animationDuration,
            R.attr.piv_animationType, R.attr.piv_autoVisibility,
            R.attr.piv_count, R.attr.piv_dynamicCount,
            R.attr.piv_interactiveAnimation, R.attr.piv_orientation,
            R.attr.piv_padding, R.attr.piv_radius,
            R.attr.piv_rtl_mode, R.attr.piv_scaleFactor,
            R.attr.piv_select, R.attr.piv_selectedColor,
            R.attr.piv_strokeWidth, R.attr.piv_unselectedColor,
            R.attr.piv_viewPager};
    public static final int[] SLIDER_ATTRS = {R.attr.sliderAnimationDuration,
            R.attr.sliderAutoCycleDirection,
            R.attr.sliderAutoCycleEnabled,
            R.attr.sliderIndicatorAnimationDuration,
            R.attr.sliderIndicatorEnabled, R.attr.sliderIndicatorGravity,
            R.attr.sliderIndicatorMargin,
            R.attr.sliderIndicatorMarginBottom,
            R.attr.sliderIndicatorMarginLeft,
            R.attr.sliderIndicatorMarginRight,
            R.attr.sliderIndicatorMarginTop,
            R.attr.sliderIndicatorOrientation,
            R.attr.sliderIndicatorPadding, R.attr.sliderIndicatorRadius,
            R.attr.sliderIndicatorRtlMode,
            R.attr.sliderIndicatorSelectedColor,
            R.attr.sliderIndicatorUnselectedColor,
            R.attr.sliderScrollTimeInSec, R.attr.sliderStartAutoCycle};
    public static final AppUtils SHARED_INSTANCE = new AppUtils();
    public static final int[] ELEVATION_ATTRS = {R.attr.elevation};
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {com.google.firebase.R.attr.keylines, com.google.firebase.R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_PARAMS_ATTRS = {android.R.attr.layout_gravity, com.google.firebase.R.attr.layout_anchor, com.google.firebase.R.attr.layout_anchorGravity, com.google.firebase.R.attr.layout_behavior, com.google.firebase.R.attr.layout_dodgeInsetEdges, com.google.firebase.R.attr.layout_insetEdge, com.google.firebase.R.attr.layout_keyline};
    /**
     * Accessible handle to View.mViewFlags, or null when the field was not found.
     */
    public static Field viewFlagsField = null;

    /** Compares two objects by the MD5 of their JSON form. */
    public static boolean isDifferent(Object obj, Object obj2) {
        // Objects count as equal when their Gson JSON text matches character for character, so
        // field order and serialized values decide the result, not equals().
        return !md5(new Gson().toJson(obj)).equals(md5(new Gson().toJson(obj2)));
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex characters; null input, or no MD5 provider, gives an empty string instead.
     */
    public static String md5(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                // Masking with 255 turns the signed byte into 0..255, and the loop pads to two
                // digits, so byte 0x0A becomes 0a rather than a and every byte adds exactly two
                // characters.
                String hex = Integer.toHexString(value & 255);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Builds a new list of new Attachment objects made only from each element's thumb250 and id;
     * every element must be an Attachment or the cast in the loop throws ClassCastException.
     */
    public static List copyAttachments(List list) {
        ArrayList arrayList = new ArrayList();
        for (Attachment attachment : (List<Attachment>) list) {
            arrayList.add(new Attachment(attachment.getThumb250(), attachment.getId()));
        }
        return arrayList;
    }

    /** Blends two ARGB colors in linear color space. */
    public static int interpolateColor(float fraction, int startValue, int endValue) {
        // Identical endpoints return the color unchanged for every fraction.
        if (startValue == endValue) {
            return startValue;
        }
        // Alpha is blended on its raw 0..1 value, while the three color channels are first
        // converted to linear light. Halfway from 0xFF000000 to 0xFFFFFFFF gives linear 0.5, which
        // converts back to about 187.5 and rounds to 188, so the result is 0xFFBCBCBC rather than
        // 0xFF808080.
        float startA = ((startValue >> 24) & 255) / 255.0f;
        float startR = srgbToLinear(((startValue >> 16) & 255) / 255.0f);
        float startG = srgbToLinear(((startValue >> 8) & 255) / 255.0f);
        float startB = srgbToLinear((startValue & 255) / 255.0f);
        float endR = srgbToLinear(((endValue >> 16) & 255) / 255.0f);
        float endG = srgbToLinear(((endValue >> 8) & 255) / 255.0f);
        float endB = srgbToLinear((endValue & 255) / 255.0f);
        float alpha = (((((endValue >> 24) & 255) / 255.0f) - startA) * fraction) + startA;
        float red = ((endR - startR) * fraction) + startR;
        float green = ((endG - startG) * fraction) + startG;
        float blue = ((endB - startB) * fraction) + startB;
        float redSrgb = linearToSrgb(red) * 255.0f;
        float greenSrgb = linearToSrgb(green) * 255.0f;
        float blueSrgb = linearToSrgb(blue) * 255.0f;
        // Callers should pass fraction in 0..1: nothing is clamped, so a channel above 255 would
        // carry into the neighboring byte of the packed ARGB value.
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(redSrgb) << 16) | (Math.round(greenSrgb) << 8) | Math.round(blueSrgb);
    }

    /**
     * Standard sRGB decoding: inputs at or below 0.04045 use the linear segment, the rest the 2.4
     * power curve; for example 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear: values up to 0.0031308 use the linear segment, larger ones the
     * 1/2.4 power with the 1.055 scale and 0.055 offset.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? value * 12.92f : (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Clamps a value to the range 0..255. */
    public static int clampToByte(int value) {
        // Branch-free clamp: value >> 31 is -1 for negatives, so the first mask turns them into 0;
        // i is then negative exactly when the value is below 255, and the second mask keeps i only
        // in that case. Traced: -5 gives 0, 100 gives 255 + (-155) = 100, and 300 gives i = 45,
        // masked to 0, so 255.
        int i = (value & (~(value >> 31))) - 255;
        return 255 + (i & (i >> 31));
    }
    public static Object checkNotNull(Object obj) {
        Objects.requireNonNull(obj, "Argument must not be null");
        return obj;
    }

    /**
     * Calls the view's public set<name> method by reflection, converting values to the parameter
     * type picked by the attribute type's ordinal. A missing or inaccessible setter is logged
     * under CustomSupport, an exception inside the setter is only printed, and in all these cases
     * the call returns normally; a string attribute throws RuntimeException.
     */
    public static void animateViewProperty(ConstraintAttribute attribute, String name, View view, float[] values) {
        Class<?> cls = view.getClass();
        String methodName = "set" + name;
        try {
            // Cases depend on ordinal positions, not names: 0 and 1 set an int or float from
            // values[0], 2 and 3 build a color, 5 sets a boolean, 6 a float, and any other ordinal
            // does nothing.
            switch(attribute.getType().ordinal()) {
                case 0:
                    cls.getMethod(methodName, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf((int) values[0])});
                    return;
                case 1:
                    cls.getMethod(methodName, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(values[0])});
                    return;
                case 2:
                    Method method = cls.getMethod(methodName, new Class[]{Integer.TYPE});
                    // Color components arrive linear and are raised to 1/2.2 before scaling, while
                    // alpha in values[3] is only scaled; each is truncated and clamped to 0..255.
                    // For values {0.5, 0.5, 0.5, 1}, 0.5^(1/2.2) is about 0.730, times 255
                    // truncates to 186, giving 0xFFBABABA.
                    int red = clampToByte((int) (((float) Math.pow((double) values[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampToByte((int) (((float) Math.pow((double) values[1], 0.45454545454545453d)) * 255.0f)) << 8;
                    int blue = clampToByte((int) (((float) Math.pow((double) values[2], 0.45454545454545453d)) * 255.0f));
                    // Green was already shifted by 8 above, so only red and alpha are shifted
                    // here.
                    method.invoke(view, new Object[]{Integer.valueOf((red << 16) | (clampToByte((int) (values[3] * 255.0f)) << 24) | green | blue)});
                    return;
                case 3:
                    Method method2 = cls.getMethod(methodName, new Class[]{Drawable.class});
                    int red2 = clampToByte((int) (((float) Math.pow((double) values[0], 0.45454545454545453d)) * 255.0f));
                    int green2 = clampToByte((int) (((float) Math.pow((double) values[1], 0.45454545454545453d)) * 255.0f)) << 8;
                    int blue2 = clampToByte((int) (((float) Math.pow((double) values[2], 0.45454545454545453d)) * 255.0f));
                    int alpha = clampToByte((int) (values[3] * 255.0f));
                    // Same color packing as the previous case, but wrapped in a new ColorDrawable
                    // for a setter that takes a Drawable.
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor((red2 << 16) | (alpha << 24) | green2 | blue2);
                    method2.invoke(view, new Object[]{colorDrawable});
                    return;
                case 4:
                    StringBuilder sb2 = new StringBuilder("unable to interpolate strings ");
                    sb2.append(name);
                    throw new RuntimeException(sb2.toString());
                case 5:
                    // Boolean attributes are interpolated as floats and read as true only above
                    // 0.5, so exactly 0.5 gives false.
                    cls.getMethod(methodName, new Class[]{Boolean.TYPE}).invoke(view, new Object[]{Boolean.valueOf(values[0] > 0.5f)});
                    return;
                case 6:
                    cls.getMethod(methodName, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(values[0])});
                    return;
                default:
                    return;
            }
        } catch (NoSuchMethodException e) {
            String message = "no method " + methodName + " on View \"" + Debug.getName(view) + "\"";
            String tag = "CustomSupport";
            Log.e(tag, message);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            StringBuilder sb3 = new StringBuilder("cannot access method ");
            sb3.append(methodName);
            sb3.append(" on View \"");
            sb3.append(Debug.getName(view));
            String quote = "\"";
            sb3.append(quote);
            Log.e("CustomSupport", sb3.toString());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a view's bounds through View's non-public setFrame, looked up once and cached in static
     * fields; if the lookup failed, the call does nothing.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (!setFrameMethodFetched) {
            try {
                Class<View> cls = View.class;
                Class intClass = Integer.TYPE;
                setFrameMethod = cls.getDeclaredMethod("setFrame", new Class[]{intClass, intClass, intClass, intClass});
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            // Marked as fetched even after a failed lookup, so a missing method is not searched
            // for again on every call.
            setFrameMethodFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // IllegalAccessException is ignored, but an exception thrown by setFrame itself is
                // rethrown unchecked with its cause.
                method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /** Replaces the visibility bits of the view's mViewFlags. */
    public void setViewFlagsVisibility(View view, int visibility) {
        // As with setFrame, the field is resolved once into static state, and after a failed
        // lookup later calls become no-ops.
        if (!viewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // -13 is ~12, which clears the bits for 4 and 8 (View.INVISIBLE and View.GONE)
                // before OR-ing in the new visibility; flags ending in 0b1000 with visibility 4
                // end in 0b0100. Writing the field directly does not go through setVisibility.
                viewFlagsField.setInt(view, (flags & -13) | visibility);
            } catch (IllegalAccessException unused) {
            }
        }
    }

    public void onPressedChanged(boolean z) {
    }

    public void onEnabledChanged(boolean z) {
    }

    /**
     * Divides bytes by 1024 twice, so 1572864 bytes gives 1.5. A path rejected by
     * app.ui2.AppUtils.isNotEmpty gives 0, and File.length is 0 for a file that does not exist.
     */
    public static double getFileSizeInMb(String path) {
        if (app.ui2.AppUtils.isNotEmpty(path)) {
            return new File(path).length() / 1024.0d / 1024.0d;
        }
        return 0.0d;
    }

    public static String formatFileSize(String path) {
        double size = getFileSizeInMb(path);
        String valueOf;
        // Sizes up to 0.01, including 0 for missing files, show as 0.01; larger ones keep the
        // first five characters of the decimal text, truncating rather than rounding, so 1.23456
        // becomes 1.234 and 123.456 becomes 123.4.
        if (size <= 0.01d) {
            valueOf = "0.01";
        } else {
            valueOf = String.valueOf(size);
            valueOf = valueOf.substring(0, Math.min(5, valueOf.length()));
        }
        // The size text is inserted into the fileSizeInMb string resource with String.format, so
        // that resource needs one string specifier or the value is dropped.
        String fileSizeFormat = app.ui2.AppUtils.getString(R.string.fileSizeInMb);
        return String.format(fileSizeFormat, valueOf);
    }



    /**
     * Same rule as formatFileSize for any number: anything at most 0.01, negatives included, gives
     * 0.01, otherwise the decimal text is cut to five characters, so 0.123456 gives 0.123.
     */
    public static String formatDecimal(double value){
        if (value <= 0.01d) {
            return String.valueOf("0.01");
        } else {
            String text = String.valueOf(value);

            return text.substring(0, Math.min(5, text.length()));
        }
    }


    /**
     * Names the file with the current time in milliseconds, so two calls within the same
     * millisecond return the same name.
     */
    public static String createJpegFileName() {
        return (System.currentTimeMillis()) + ".jpeg";
    }

    /**
     * For content URIs, asks the content resolver for the display name; a query exception is
     * printed and the cursor is still closed in finally.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if(cursor != null) {

                    cursor.close();
                }
            }
        }
        // Reached for other schemes and when the query failed or had no row; keeps only the text
        // after the last separator, so /docs/report.pdf gives report.pdf.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }
    /**
     * Returns 0 for null or any text Long.parseLong rejects, such as 12a or a number with
     * surrounding spaces.
     */
    public static long parseLongOrZero(String s) {
        long longValue = 0;
        if (s != null) {
            try {
                longValue = Long.parseLong(s);
            } catch (Exception e) {
            }
        }
        return longValue;
    }

    /**
     * Splits on any of the characters * ' , . and double quote, and joins the pieces with
     * newlines: a,b.c becomes three lines, adjacent separators leave blank lines, and the final
     * trim drops leading and trailing blank lines.
     */
    public static String formatWords(String s) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (app.ui2.AppUtils.isNotEmpty(s)) {
            arrayList = new ArrayList<>(Arrays.asList(Pattern.compile("[\\*',.\"]").split(s)));
        }
        StringBuilder result = new StringBuilder();
        if (app.ui2.AppUtils.hasItems(arrayList)) {
            for (int i = 0; i < arrayList.size(); i++) {
                result.append(arrayList.get(i));
                if (i != arrayList.size() - 1) {
                    result.append("\n");
                }
            }
        }
        return result.toString().trim();
    }

    /**
     * Limit notice: fixed button colors, the underStand label, no title and priority 0, whereas
     * createWarningDialogInfo puts a drawable id in priority.
     */
    public static CustomDialogData createLimitDialogInfo() {
        CustomDialogData info = new CustomDialogData();
        info.btnBackgroundColor = "#757DFF";
        info.btnTextColor = "#FFFFFF";
        info.btnText = app.ui2.AppUtils.getString(R.string.underStand);
        info.title = null;
        info.description = app.ui2.AppUtils.getString(R.string.limitAddServiceDialogDescription);
        info.priority = 0;
        return info;
    }

    /**
     * Replaces each newline with a space before trimming, so a, newline, b, newline becomes a b.
     */
    public static String getTextTrimmed(EditText editText) {
        return (editText.getText().toString().replace("\n", " ")).trim();
    }

    /**
     * Returns the trimmed text, or null when the input is null or only whitespace.
     */
    public static String trimToNull(String s) {
        String result = null;
        try {
            if (s != null && s.trim().length() != 0) {
                result = s.trim();
            }
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    /**
     * Copies the content behind a URI into the temp directory under the source's own name and
     * marks the file for deletion at VM exit. Steps: derive the source name, create a unique temp
     * file, move it to the source name when that name is usable, then stream the bytes in.
     */
    public static File copyUriToTempFile(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        // Wrapping in File and taking getName drops any directory part still in the name.
        String fileName = new File(getFileName(context, uri)).getName();
        int dotIndex = fileName.lastIndexOf(".");
        String name = "";
        String extension = "";
        // Splits at the last dot, so photo.tar.gz gives name photo.tar and extension .gz; a name
        // without a dot keeps no extension.
        if (dotIndex != -1) {
            name = fileName.substring(0, dotIndex);
            extension = fileName.substring(dotIndex);
        } else {
            name = fileName;
        }

        String[] arr = {name, extension};
        // Appending tempFile keeps the prefix above the three characters File.createTempFile
        // requires, even for very short source names.
        File tempFile = File.createTempFile(arr[0] + "tempFile", arr[1]);

        // Rename the temporary file with the desired filename
        File desiredFile = (fileName.isEmpty() || fileName.equals(".") || fileName.equals(".."))
                ? tempFile
                : new File(tempFile.getParent(), fileName);
        // An existing file of that name in the temp directory is deleted first so the rename can
        // take its place; for photo.jpg the temp file phototempFile<random>.jpg becomes photo.jpg.
        if (!desiredFile.equals(tempFile)) {
            if (desiredFile.exists()) {
                desiredFile.delete();
            }
            tempFile.renameTo(desiredFile);
        }

        // Removal happens only when the VM terminates normally; until then the copy stays in the
        // temp directory.
        desiredFile.deleteOnExit();

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(desiredFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (inputStream != null) {
            // Copies in 4 KiB chunks until read returns -1.
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
        }

        if (outputStream != null) {
            outputStream.close();
        }

        return desiredFile;
    }

    public static File getCacheDirectory() {
        return new File(MyApplication.appContext.getCacheDir(), "");
    }

    /**
     * Builds a content URI for a file under the app cache directory, creating the directory if
     * needed. The authority is the package name plus .provider, which must match a FileProvider
     * declared with a path covering the cache directory, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getFileUri(String filePath) {
        File cacheDir = getCacheDirectory();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File fileWithinMyDir = new File(cacheDir, filePath);
        Uri uriToFile = FileProvider.getUriForFile(MyApplication.appContext, MyApplication.appContext.getPackageName() + ".provider",
                fileWithinMyDir);
        return uriToFile;
    }


    /**
     * Scanner's default whitespace delimiter splits the normalized text, so runs of spaces or
     * newlines never produce empty entries.
     */
    public static ArrayList splitByWhitespace(String text) {
        String textTrimmed = app.ui2.AppUtils.normalizeText(text);
        ArrayList wordsList = new ArrayList();
        Scanner scanner = new Scanner(textTrimmed);
        while (scanner.hasNext()) {
            wordsList.add(scanner.next());
        }
        return wordsList;
    }

    /**
     * Returns null for an empty list. Otherwise each normalized token made of digits with an
     * optional decimal part goes through app.ui2.AppUtils.formatNumber, other tokens such as -5 or
     * 1,000 stay as they are, and all are joined by single spaces with the trailing one trimmed;
     * elements must be strings.
     */
    public static String formatNumberList(ArrayList listParam) {

        SpannableStringBuilder sb = new SpannableStringBuilder(); //holds the new formatted text
        String strFormatted = "";
        if (listParam.size() == 0) {
            return null;
        } else {

            ArrayList<String> words = listParam;
            for (String txt : words) {
                String text = app.ui2.AppUtils.normalizeText(txt);
                if (text.matches("\\d+(?:\\.\\d+)?")) {
                    String formatted = app.ui2.AppUtils.formatNumber(Double.parseDouble(text));
                    sb.append(formatted);
                    sb.append(" ");
                } else {
                    sb.append(text);
                    sb.append(" ");
                }

            }
            strFormatted = sb.toString().trim();

            return strFormatted;
        }
    }

    public static CustomDialogData createWarningDialogInfo() {
        CustomDialogData info = new CustomDialogData();
        info.btnBackgroundColor = "#757DFF";
        info.btnTextColor = "#FFFFFF";
        info.description = app.ui2.AppUtils.getString(R.string.usedProductsInAddInvoiceDialogDescription);
        info.btnText = app.ui2.AppUtils.getString(R.string.underStand);
        // priority receives the ic_warning drawable id here, and title keeps whatever
        // CustomDialogData starts with.
        info.priority = R.drawable.ic_warning;
        return info;
    }


    /**
     * Empty text hides the view with GONE, so it takes no layout space and keeps its previous
     * text; non-empty text is set and made visible.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (app.ui2.AppUtils.isNotEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only this view gets the tag, so lookups under view_tree_lifecycle_owner on its children find
     * nothing unless a parent walk is done.
     */
    public static void setViewLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Stops at zero, so extra calls cannot drive the shared counter negative.
     */
    public static void decrementLoading() {
        if (loadingCount > 0)
            loadingCount--;
    }

    /** Reads a color given as an optional array of three or four components, in 0..1 or 0..255. */
    public Object parse(JsonReader reader, float scale) throws IOException {
        // A bare run of numbers without brackets is read too; brackets are consumed only when
        // present.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        // Reads red, green, blue and, when given, alpha; without it alpha is 1.
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // Alpha is read only when the next token is a number, otherwise it stays 1.
        double alpha = reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // Components count as 0..1 fractions only when red, green and blue are all at most 1, and
        // only then is alpha scaled. [1, 0.5, 0, 1] gives red 255, green 127.5 truncated to 127,
        // blue 0 and alpha 255, that is 0xFF7F0000; a 0..255 color whose channels are all 0 or 1
        // is therefore read as fractions.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }


}
