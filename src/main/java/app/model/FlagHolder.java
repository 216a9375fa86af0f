/*
 * Mutable holder of an int index and an enabled flag.
 */
package app.model;

public final class FlagHolder {
    public int index;
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
