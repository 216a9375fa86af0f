/*
 * Two-method callback for switching something on with enable and off with disable.
 */
package app.listeners;

public interface ToggleListener {
    void enable();

    void disable();
}
