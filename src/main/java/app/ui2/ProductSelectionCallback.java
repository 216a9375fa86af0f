package app.ui2;

/**
 * Connects a ProductImagesSection to the image picker as its listener.
 */
public final class ProductSelectionCallback implements ImagePickerLauncher.ImagePickListener {
    public final ProductImagesSection owner;

    public ProductSelectionCallback(ProductImagesSection productImagesSection) {
        this.owner = productImagesSection;
    }
}
