/*
 * Implements ImagePickerLauncher.ImagePickListener, keeping only the ImagePickerHelper it was
 * constructed with.
 */
package app.ui2;

public final class ProductSelectionCallback implements ImagePickerLauncher.ImagePickListener {
    public final ImagePickerHelper host;

    public ProductSelectionCallback(ImagePickerHelper productImagesSection) {
        this.host = productImagesSection;
    }
}
