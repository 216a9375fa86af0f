/*
 * Validates a decimal amount: setValue passes the text through AppUtils.toEnglishDigits and trims
 * it, and isValidInput rejects a lone "0" and turns any parse exception from isValid into false.
 * integerPart and fractionPart split at the first dot, each defaulting to "0" when empty.
 */
package app.ui2;

import java.util.regex.Pattern;

public final class DecimalInputValidator {
    public static final Pattern DECIMAL_PATTERN;
    public String value;

    static {
        // Up to seven integer and three fraction digits around a required dot; "12.5" and ".5"
        // match, "12345678.1" does not.
        DECIMAL_PATTERN = Pattern.compile("[0-9]{0,7}\\.[0-9]{0,3}");
    }

    public final boolean isValid() {
        if (value.equals(".")) {
            return false; // dot is alone in the string
        } else if (value.contains(".")) {
            // E.g. "00.0" parses to 0 on both sides and is rejected even though the pattern would
            // match it.
            if (Long.parseLong(fractionPart()) == 0 && Long.parseLong(integerPart()) == 0) {
                return false; // both part are zero
            } else {
                return DECIMAL_PATTERN.matcher(value).matches();
            }
        } else {
            // Without a dot, at most seven digits pass; "1e3" throws, which isValidInput reports
            // as invalid.
            return Long.parseLong(value) < 10_000_000;
        }
    }

    public final String integerPart() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == ".".charAt(0))
                break;
            builder.append(c);
        }
        String result = builder.toString();
        if (result.length() == 0)
            result = "0";
        return result;
    }

    public final String fractionPart() {
        StringBuilder builder = new StringBuilder();
        boolean flag = false;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Once the first dot's index is reached the flag stays on; replace then strips all
            // dots, so "1.2.3" yields "23".
            if (value.indexOf(".") == i) {
                flag = true;
            }
            if (flag) {
                builder.append(c);
            }
        }
        String result = builder.toString().replace(".", "");
        if (result.length() == 0)
            result = "0";
        return result;
    }

    public final boolean isValidInput() {
        try {
            if (value.equals("0"))
                return false;
            return isValid();
        } catch (Exception e) {
            // unparsable input counts as invalid
        }
        return false;
    }

    public final String formatted() {
        return integerPart() + "." + fractionPart();
    }

    public final void setValue(String str) {
        this.value = AppUtils.toEnglishDigits(str).trim();
    }
}
