/*
 * Static helpers with no shared mutable state: reading JVM system properties as booleans or
 * range-checked base-10 numbers, converting dp to pixels, sizing hash maps and pools,
 * binary-searching sorted primitive arrays, small list and map conversions, wrapping and resuming
 * results through continuation-like objects, measuring items of an r7.a_2 layout, and holding
 * attribute id arrays. The property readers form a chain: getSystemIntProperty and
 * getSystemPositiveLong call getSystemLongProperty, which reads through getSystemProperty and
 * parses by hand. The class also implements a0_2 by forwarding d to r2.k_2.b. The shared instance
 * is built once in the static initializer.
 */
package com.bumptech.glide;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import com.evredex.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import r2.a0_2;

import w8.x;
import w8.y0;
import w8.y_2;
import w8.z0_2;

import z8.p_2;

public class e_2 implements a0_2 {
    /**
     * Shared instance built by the static block at the end of the class, after the field
     * initializers above it have run.
     */
    public static final e_2 instance;

    public e_2() {
    }

    /**
     * Both arguments are ignored, so this builds the same empty object as the no-argument
     * constructor.
     */
    public e_2(boolean flag, Configuration configuration) {
    }

    /**
     * Uses the system display metrics, not an app context, and the int cast drops the fraction: at
     * density 1.5, 3 dp gives 4.5 and returns 4.
     */
    public static int dpToPx(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().getDisplayMetrics());
    }

    public static final boolean getSystemBooleanProperty(String key, boolean defaultValue) {
        String value = getSystemProperty(key);
        // An unset or unreadable property gives the default, but any set value other than "true"
        // in any case, such as "yes", gives false rather than the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    /**
     * Flag bit 4 raises min to 1 and bit 8 lifts max to Integer.MAX_VALUE; for flags 12 with 0..10
     * the range becomes 1..Integer.MAX_VALUE. The range check runs on the long value, so the value
     * that passes it fits in an int and the cast keeps it.
     */
    public static int getSystemIntProperty(String key, int defaultValue, int min, int max, int flags) {
        if ((flags & 4) != 0) {
            min = 1;
        }
        if ((flags & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) getSystemLongProperty(key, defaultValue, min, max);
    }

    /**
     * Returns the default only when the property is absent or cannot be read; the default itself
     * is not range-checked. A set value must be a full base-10 long within min..max inclusive, or
     * an IllegalStateException names the key and the value.
     */
    public static final long getSystemLongProperty(String key, long defaultValue, long min, long max) {
        String option = getSystemProperty(key);
        if (option == null) {
            return defaultValue;
        }
        if (!new s8.c_2(2, 36).a(10)) {
            throw new IllegalArgumentException("radix 10 was not in valid range " + new s8.c_2(2, 36));
        }

        // Parses the value as a base-10 long; stays null when it is not a valid number
        Long parsed = null;
        // An empty string skips parsing, leaves parsed null and ends in the "unrecognized value"
        // exception.
        int length = option.length();
        parse:
        if (length != 0) {
            char firstChar = option.charAt(0);
            // Digits accumulate as a negative number so that Long.MIN_VALUE, whose magnitude
            // exceeds Long.MAX_VALUE, can be built; the sign is flipped at the end for positive
            // input.
            long limit = -Long.MAX_VALUE;
            boolean negative = false;
            int start = 0;
            // Both '+' and '-' sort below '0'; a lone sign, or any other character below '0' in
            // first place, rejects the string.
            if (firstChar < '0') {
                if (length == 1) {
                    break parse;
                }
                if (firstChar == '-') {
                    negative = true;
                    limit = Long.MIN_VALUE;
                } else if (firstChar != '+') {
                    break parse;
                }
                start = 1;
            }
            // Starts at the limit for radix 36 and is narrowed to the radix 10 limit when first reached
            long limitBeforeMul = -256204778801521550L;
            long result = 0L;
            int index = start;
            for (; index < length; index++) {
                int digit = Character.digit((int) option.charAt(index), 10);
                // A non-digit stops the loop early, so index stays below length and parsed remains
                // null.
                if (digit < 0) {
                    break;
                }
                // Checks before multiplying by 10 that the product cannot pass the limit; for
                // positive input the narrowed bound is -Long.MAX_VALUE / 10 = -922337203685477580.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        break;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break;
                    }
                }
                result *= 10;
                // After multiplying, subtracting the digit must not pass the limit. For
                // "-9223372036854775808", result is -9223372036854775800, equal to MIN_VALUE + 8,
                // so 8 is subtracted and MIN_VALUE results. For "9223372036854775808", the bound
                // is -Long.MAX_VALUE + 8, result is below it, and parsing fails.
                if (result < limit + digit) {
                    break;
                }
                result -= digit;
            }
            // Only a parse that consumed every character sets parsed.
            if (index == length) {
                parsed = negative ? result : -result;
            }
        }

        if (parsed == null) {
            throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + option + "'").toString());
        }
        long value = parsed;
        if (min <= value && value <= max) {
            return value;
        }
        throw new IllegalStateException(("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + value + '\'').toString());
    }

    /**
     * A SecurityException on read is reported as null, so callers fall back to their default as if
     * the key were unset.
     */
    public static final String getSystemProperty(String key) {
        int ignored = z8.o_2.a;
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static long getSystemPositiveLong(String key, long defaultValue) {
        return getSystemLongProperty(key, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * Null-safe equality: two nulls are equal, while a null and a non-null value are not.
     */
    public static boolean equalsNullable(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    /**
     * Returns a capacity large enough that a map with the default 0.75 load factor does not resize
     * for expectedSize entries. Sizes under 3 get one added (2 gives 3); 100 gives (int)(133.33 +
     * 1) = 134; 2^30 and above give Integer.MAX_VALUE; a negative size is returned unchanged.
     */
    public static final int getHashMapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) ((expectedSize / 0.75f) + 1.0f);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Maps a primitive class to its boxed class and returns any other class as it is. kClass must
     * be a p8.c_2, or the cast throws ClassCastException.
     */
    public static final Class toWrapperClass(t8.b_2 kClass) {
        t6.e_2.i(kClass, "<this>");
        Class java = ((p8.c_2) kClass).a();
        if (!java.isPrimitive()) {
            return java;
        }
        String constantReturnType = java.getName();
        // Primitive classes are named by their keywords; "void" is listed because void.class also
        // reports isPrimitive as true.
        switch (constantReturnType) {
            case "byte": {
                java = Byte.class;
            }
            break;
            case "short": {
                java = Short.class;
            }
            break;
            case "int": {
                java = Integer.class;
            }
            break;
            case "float": {
                java = Float.class;
            }
            break;
            case "long": {
                java = Long.class;
            }
            break;
            case "double": {
                java = Double.class;
            }
            break;
            case "boolean": {
                java = Boolean.class;
            }
            break;
            case "char": {
                java = Character.class;
            }
            break;
            case "void": {
                java = Void.class;
            }
            break;

        }
        return java;
    }

    /**
     * Converts a long count to bytes, rounds up, and converts back with integer division: 10 longs
     * are 80 bytes, the first fitting candidate is 128 - 12 = 116, and 116 / 8 gives 14. If no
     * candidate fits, the byte size is kept.
     */
    public static int getPoolSizeForLongs(int maxPoolSizeInLongs) {
        int sizeInBytes = maxPoolSizeInLongs * 8;
        // Rounds the byte size up to the next power of two minus 12
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (sizeInBytes <= candidate) {
                sizeInBytes = candidate;
                break;
            }
        }
        return sizeInBytes / 8;
    }

    /**
     * Same rounding for ints: 10 ints are 40 bytes, the first fitting candidate is 64 - 12 = 52,
     * and 52 / 4 gives 13.
     */
    public static int getPoolSizeForInts(int maxPoolSizeInInts) {
        int sizeInBytes = maxPoolSizeInInts * 4;
        // Rounds the byte size up to the next power of two minus 12
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (sizeInBytes <= candidate) {
                sizeInBytes = candidate;
                break;
            }
        }
        return sizeInBytes / 4;
    }

    /**
     * Only the first size entries are searched, and they must be sorted ascending. A hit returns
     * any index holding the value; a miss returns the bitwise complement of the insertion point,
     * so [1, 3, 5] searched for 4 returns ~2 = -3, and a size of 0 returns -1.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];

            if (midVal < value)
                lo = mid + 1;
            else if (midVal > value)
                hi = mid - 1;
            else
                return mid;  // value found
        }
        return ~lo;  // value not present
    }

    /**
     * Long counterpart of binarySearchInt with the same contract: a miss returns ~insertionPoint,
     * which is always negative.
     */
    public static int binarySearchLong(long[] mArray, int N, long key) {
        int low = 0;
        int high = N - 1;
        while (low <= high) {
            int guess = (high + low) >>> 1;
            if (mArray[guess] < key) {
                low = guess + 1;
            } else if (mArray[guess] > key) {
                high = guess - 1;
            } else {
                return guess;
            }
        }
        return ~low;
    }


    public static final boolean isValueOneOrTwo(int value) {
        return value == 1 || value == 2;
    }

    /**
     * Wraps the element in an immutable one-element list; element may be null.
     */
    public static final List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        t6.e_2.h(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * The map must be non-empty, or next() throws NoSuchElementException; only the first entry in
     * iteration order is kept, in an immutable map.
     */
    public static final Map toSingletonMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        t6.e_2.h(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Case-sensitive, so only exactly "GET" and "HEAD" return false; a null method throws
     * NullPointerException.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Eases from 0 to change over duration, with t running from 0 to 2. For t below 1, a cubic
     * speeds up; after that, t - 2 runs from -1 to 0 and slows down. At time = duration / 2 the
     * result is change / 2, and at time = duration it is change.
     */
    public static float easeInOutCubic(float time, float change, float duration) {
        float t = time / (duration / 2f);
        if (t < 1) return (change / 2) * t * t * t + 0.0F;
        t -= 2;
        return (t * t * t + 2) * (change / 2) + 0.0F;
    }

    public static final Object[] emptyObjectArray = new Object[0];

    /**
     * A non-empty varargs array becomes a fixed-size list backed by that array, so set writes
     * through and add or remove throw. With no elements, the shared list in h8.d_2.d is returned.
     */
    public static final List varargsToList(Object... elements) {
        List list;
        if (elements.length > 0) {
            list = Arrays.asList(elements);
            t6.e_2.h(list, "asList(this)");
        } else {
            list = h8.d_2.d;
        }
        return list;
    }

    /**
     * Returns h8.d_2.d for an empty list, an immutable one-element copy for a single element, and
     * the same list instance otherwise.
     */
    public static final List simplifyList(List list) {
        switch (list.size()) {
            case 0:
                return h8.d_2.d;
            case 1:
                return singletonListOf(list.get(0));
            default:
                return list;
        }
    }

    public static final void addSuppressedException(Throwable cause, Throwable exception) {
        t6.e_2.i(cause, "<this>");
        t6.e_2.i(exception, "exception");
        // A throwable is never recorded as suppressed on itself; identical objects are skipped.
        if (cause != exception) {
            l8.b_2.a.a(cause, exception);
        }
    }

    public static final Object unwrapResult(Object result) {
        // Values that wrapResult put into a w8.l_2 are passed back through w.d_2.f with their
        // field a; any other value, including a w8.m_2, is returned unchanged.
        return result instanceof w8.l_2 ? w.d_2.f(((w8.l_2) result).a) : result;
    }

    /**
     * Builds the resume value from the task's state: a throwable from task.f is turned into a
     * value by w.d_2.f, and otherwise task.g supplies it. When undispatched is true, delegate must
     * be a z8.c_2, and its inner continuation h is resumed directly.
     */
    public static final void dispatchResume(y_2 task, i8.d_2 delegate, boolean undispatched) {
        Object state = task.i();
        Throwable exception = task.f(state);
        Object value;
        if (exception != null) {
            value = w.d_2.f(exception);
        } else {
            value = task.g(state);
        }
        if (undispatched) {
            z8.c_2 dispatchedContinuation = (z8.c_2) delegate;
            i8.d_2 delegateContinuation = dispatchedContinuation.h;
            Object countOrElement = dispatchedContinuation.j;
            i8.f_2 context = delegateContinuation.c();
            // The context is updated from countOrElement before resuming, and the finally block
            // restores oldValue through p_2.a even if the resume throws.
            Object oldValue = p_2.c(context, countOrElement);
            y0 undispatchedCompletion;
            if (oldValue != p_2.a_5) {
                undispatchedCompletion = findUndispatchedParent(delegateContinuation, context);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatchedContinuation.h.b(value);
            } finally {
                if (undispatchedCompletion != null) {
                    throw null;
                }
                p_2.a(context, oldValue);
            }
        } else {
            delegate.b(value);
        }
    }

    /**
     * Returns null unless continuation is a k8.d_2 and the context has an entry for z0_2.d.
     */
    public static final y0 findUndispatchedParent(i8.d_2 continuation, i8.f_2 context) {
        if (!(continuation instanceof k8.d_2)) {
            return null;
        }
        if (context.get(z0_2.d) == null) {
            return null;
        }
        k8.d_2 frame = (k8.d_2) continuation;
        y0 completion;
        // Walks up the caller frames until a dispatched or an undispatched one is found
        while (true) {
            if (!(frame instanceof x)) {
                frame = frame.a();
                if (frame != null) {
                    if (frame instanceof y0) {
                        completion = (y0) frame;
                        break;
                    }
                    continue;
                }
            }
            completion = null;
            break;
        }
        if (completion != null) {
            throw null;
        }
        return completion;
    }

    /**
     * When g8.e_2.a finds a throwable in result, the result becomes a w8.l_2. Otherwise result is
     * returned as it is, or paired with onCancellation in a w8.m_2 when a handler is given.
     */
    public static final Object wrapResult(Object result, o8.l_2 onCancellation) {
        Object state;
        Throwable exception = g8.e_2.a(result);
        if (exception == null) {
            state = (onCancellation != null) ? new w8.m_2(result, onCancellation) : result;
        } else {
            state = new w8.l_2(exception);
        }

        return state;
    }

    /**
     * Only k8.c_2 frames are handled; any other continuation is returned unchanged. A frame caches
     * its result in f, so the interceptor lookup runs only while f is null.
     */
    public static final i8.d_2 getOrCreateIntercepted(i8.d_2 continuation) {
        t6.e_2.i(continuation, "<this>");
        k8.c_2 frame;
        if (continuation instanceof k8.c_2) {
            frame = (k8.c_2) continuation;
        } else {
            frame = null;
        }

        if (frame != null) {
            continuation = frame.f;
            if (continuation == null) {
                i8.f_2 context = frame.e;
                t6.e_2.f(context);
                int ignored = i8.e_2.a_5;
                i8.e_2 interceptor = context.get(i8.e_2.a_2.d);
                // When the context has no i8.e_2 entry, or H returns null, the frame itself is
                // cached and returned.
                if (interceptor == null || (continuation = interceptor.H(frame)) == null) {
                    continuation = frame;
                }
                frame.f = continuation;
            }
        }

        return continuation;
    }

    /**
     * A null layout gives 0. In HORIZONTAL orientation the height is the base size c, tripled in
     * DROP mode; otherwise it is the item's offset in the line. Field f is added in both cases, so
     * c = 40 in DROP mode with f = 8 gives 128.
     */
    public static int getItemHeight(r7.a_2 itemLayout, int itemIndex) {
        if (itemLayout == null)
            return 0;

        int itemHeight;
        if (itemLayout.b() == r7.b_2.HORIZONTAL) {
            itemHeight = itemLayout.c;
            if (itemLayout.a() == o7.f_2.DROP)
                itemHeight *= 3;
        } else
            itemHeight = getItemOffsetInLine(itemLayout, itemIndex);

        return itemHeight + itemLayout.f;
    }

    /**
     * Mirror of getItemHeight with the axes swapped, adding field e instead of f.
     */
    public static int getItemWidth(r7.a_2 itemLayout, int itemIndex) {
        if (itemLayout == null)
            return 0;

        int itemWidth;
        if (itemLayout.b() == r7.b_2.HORIZONTAL)
            itemWidth = getItemOffsetInLine(itemLayout, itemIndex);
        else {
            itemWidth = itemLayout.c;
            if (itemLayout.a() == o7.f_2.DROP)
                itemWidth *= 3;
        }
        return itemWidth + itemLayout.e;
    }

    /**
     * Picks the width for HORIZONTAL layouts and the height for any other orientation.
     */
    public static int getHorizontalOffset(r7.a_2 layout, int position) {
        if (layout == null)
            return 0;

        if (layout.b() == r7.b_2.HORIZONTAL)
            return getItemWidth(layout, position);

        return getItemHeight(layout, position);
    }

    /**
     * Each item's offset is the previous result plus size plus half the spacing, and result then
     * advances by a further size, d and half the spacing. With c = 40, i = 10 and d = 0, position
     * 0 gives 45 and position 1 gives 135. A position outside 0..q-1 returns the end total, plus 2
     * * c in DROP mode.
     */
    public static int getItemOffsetInLine(r7.a_2 itemLayout, int position) {
        int itemCount = itemLayout.q;
        int itemSize = itemLayout.c;
        int lineSpacing = itemLayout.i;
        int selectedItemOffset = itemLayout.d;

        int result = 0;
        for (int index = 0; index < itemCount; index++) {
            // Integer division drops odd spacing, so i = 11 adds 5 on each side.
            int halfSpacing = lineSpacing / 2;
            int offset = itemSize + halfSpacing + result;
            if (position == index)
                return offset;

            result = itemSize + selectedItemOffset + halfSpacing + offset;
        }
        return itemLayout.a() == o7.f_2.DROP ? result + itemSize * 2 : result;
    }

    /**
     * Attribute id arrays. When one is passed to obtainStyledAttributes, values come back indexed
     * by position in the array, so reordering entries moves those indices.
     */
    public static final int[] recyclerViewAttrs = new int[] {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
    };

    public static final int[] animationAttrs = new int[] {
            R.attr.animation_duration
    };

    public static final int[] zoomAttrs = new int[] {
            R.attr.zoom_enabled
    };

    public static final int[] calendarAttrs = new int[] {
            R.attr.displayDescription,
            R.attr.displayMonthNames,
            R.attr.maxYear,
            R.attr.minYear,
            R.attr.selectedDay,
            R.attr.selectedMonth,
            R.attr.selectedYear,
            R.attr.yearRange
    };

    public static final int[] cardViewAttrs = new int[] { android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
    };

    public static final int[] colorStateAttrs = new int[] {
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            io.sentry.android.R.attr.alpha,
            R.attr.lStar
    };

    public static final int[] fontProviderAttrs = new int[] {
            io.sentry.android.R.attr.fontProviderAuthority, io.sentry.android.R.attr.fontProviderCerts,
            io.sentry.android.R.attr.fontProviderFetchStrategy,
            io.sentry.android.R.attr.fontProviderFetchTimeout,
            io.sentry.android.R.attr.fontProviderPackage,
            io.sentry.android.R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    public static final int[] fontAttrs = new int[] {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            io.sentry.android.R.attr.font, io.sentry.android.R.attr.fontStyle,
            io.sentry.android.R.attr.fontVariationSettings,
            io.sentry.android.R.attr.fontWeight,
            io.sentry.android.R.attr.ttcIndex
    };

    public static final int[] gradientAttrs = new int[] {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
    };

    public static final int[] gradientColorAttrs = new int[] { android.R.attr.color, android.R.attr.offset };

    public static final int[] emptyIntArray = new int[0];

    public static final long[] emptyLongArray = new long[0];

    @Override
    public Object d(s2.c_2 reader, float scale) throws s2.b_2 {
        // Implements a0_2 by passing the reader and scale unchanged to r2.k_2.b; its s2.b_2
        // propagates to the caller.
        return r2.k_2.b(reader, scale);
    }

    static {
        instance = new e_2();
    }
}
