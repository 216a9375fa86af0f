package app.checksum;

import app.model.ExtendedBasicItem;

/**
 * Answers hasSeen per key and accepts ExtendedBasicItem values through save.
 */
public interface SessionStore {
    boolean hasSeen(String key);
    void save(ExtendedBasicItem item);
}
