package com.evredex.android.listeners;

/**
 * Told when the loaded contact address can be bound.
 */
public interface AddressCallback {
    void onAddressReady();
}
