/*
 * Declares storing, reading and clearing a single ImageSizeConfig record.
 */
package app.checksum;

import app.model.ImageSizeConfig;

public interface ImageReferenceDao {
    void insert(ImageSizeConfig imageYell);

    ImageSizeConfig get();

    void clear();

}
