/*
 * Describes a path of keys for matching nested named elements, where "*" matches one key, "**"
 * matches any number of levels and "__container" levels are passed over. The matching methods take
 * an element name and a depth index into keys. addKey returns a longer copy, and resolve returns a
 * copy that carries the matched element.
 */
package app.keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    public final List<String> keys;
    public KeyPathElement resolvedElement;

    /**
     * The copy gets its own resizable ArrayList, so adding keys to the copy never touches the
     * source path.
     */
    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList<>(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    public KeyPath(String... strArr) {
        // Arrays.asList gives a fixed-size list, so keys are added only to copies made by the copy
        // constructor.
        this.keys = Arrays.asList(strArr);
    }

    public final KeyPath addKey(String str) {
        // The receiver is left unchanged; only the copied list grows.
        KeyPath keyPath = new KeyPath(this);
        keyPath.keys.add(str);
        return keyPath;
    }

    public final boolean endsWithGlobstar() {
        // Reads the last key, so an empty path throws IndexOutOfBoundsException.
        return this.keys.get(this.keys.size() - 1).equals("**");
    }

    /**
     * Tells how far the depth index advances after matching str: 0 for a container, 1 for a plain
     * key, and at "**" 2 only when the next key equals str, else 0 so the globstar keeps consuming
     * levels; e.g. keys [a, **, c], i=1, str "c" gives 2.
     */
    public final int incrementForKey(String str, int i) {
        if ("__container".equals(str)) {
            return 0;
        }
        if (!this.keys.get(i).equals("**")) {
            return 1;
        }
        if (i == this.keys.size() - 1) {
            return 0;
        }
        return this.keys.get(i + 1).equals(str) ? 2 : 0;
    }

    // "*" matches a single key, "**" may stand for any number of levels.
    public final boolean matchesAtDepth(String str, int i) {
        if (i >= this.keys.size()) {
            return false;
        }
        // Example with keys [a, **, c] at i=1: str "c" matches the next key with i equal to
        // size-2, giving true; str "x" falls to i2=2, which is not below size-1, so it returns
        // keys[2].equals("x"), false.
        boolean z3 = i == this.keys.size() - 1;
        String str2 = this.keys.get(i);
        boolean z9 = false;
        if (!str2.equals("**")) {
            // A plain or "*" key matches only at the last position, or at the second to last when
            // the path ends in "**".
            if ((str2.equals(str) || str2.equals("*")) && (z3 || (i == this.keys.size() - 2 && endsWithGlobstar()))) {
                z9 = true;
            }
            return z9;
        }
        if (!z3 && this.keys.get(i + 1).equals(str)) {
            if (i == this.keys.size() - 2 || (i == this.keys.size() - 3 && endsWithGlobstar())) {
                z9 = true;
            }
            return z9;
        }
        if (z3) {
            return true;
        }
        int i2 = i + 1;
        if (i2 < this.keys.size() - 1) {
            return false;
        }
        return this.keys.get(i2).equals(str);
    }

    public final boolean partiallyMatches(String str, int i) {
        if ("__container".equals(str)) {
            return true;
        }
        // Past the end of the path nothing matches; containers were already accepted above.
        if (i >= this.keys.size()) {
            return false;
        }
        return this.keys.get(i).equals(str) || this.keys.get(i).equals("**") || this.keys.get(i).equals("*");
    }

    public final KeyPath resolve(KeyPathElement keyPathElement) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.resolvedElement = keyPathElement;
        return keyPath;
    }

    public final boolean shouldPropagate(String str, int i) {
        if ("__container".equals(str)) {
            return true;
        }
        // Descent continues while keys remain after i, or without limit at a "**" key.
        return i < this.keys.size() - 1 || this.keys.get(i).equals("**");
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("KeyPath{keys=");
        sb2.append(this.keys);
        sb2.append(",resolved=");
        sb2.append(this.resolvedElement != null);
        sb2.append('}');
        return sb2.toString();
    }
}
