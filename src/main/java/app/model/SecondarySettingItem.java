/*
 * Adds no members, so it keeps SettingItem's fields and JSON keys.
 */
package app.model;

public final class SecondarySettingItem extends SettingItem {
}
