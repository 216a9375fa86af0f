package app.checksum;

import app.model.ExtendedBasicItem;

/**
 * Answers exists per key and accepts ExtendedBasicItem values through save.
 */
public interface SessionStore {
    boolean exists(String key);
    void save(ExtendedBasicItem item);
}
