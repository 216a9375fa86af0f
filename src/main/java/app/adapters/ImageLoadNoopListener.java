/*
 * Hides the slider page's progress bar and shows the image once ImageLoader reports success or
 * failure. Start and clear events do nothing.
 */
package app.adapters;

import app.ui2.ImageLoader;

public final class ImageLoadNoopListener implements ImageLoader.ImageLoadListener {
    public final ImageSliderAdapter owner;
    public final ImageSliderAdapter.ImageSliderViewHolder holder;

    public ImageLoadNoopListener(ImageSliderAdapter owner, ImageSliderAdapter.ImageSliderViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoaded() {
        // Success and failure both end loading the same way, so a failed load still leaves the
        // image view visible.
        owner.setLoading(holder, false);
    }

    @Override
    public final void onLoadFailed() {
        owner.setLoading(holder, false);
    }

    @Override
    public final void onLoadCleared() {
    }
}
