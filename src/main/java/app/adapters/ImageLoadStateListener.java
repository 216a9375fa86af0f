/*
 * Handles every ImageLoader event for a slider page by calling setLoading with false. Each event
 * therefore leaves the progress bar hidden and the image view visible.
 */
package app.adapters;

import app.ui2.ImageLoader;

public final class ImageLoadStateListener implements ImageLoader.ImageLoadListener {
    public final ImageSliderAdapter owner;
    public final ImageSliderAdapter.ImageSliderViewHolder holder;

    public ImageLoadStateListener(ImageSliderAdapter owner, ImageSliderAdapter.ImageSliderViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onLoadStarted() {
        // Because false is passed here, the progress bar is not shown when loading starts either.
        owner.setLoading(holder, false);
    }

    @Override
    public final void onLoaded() {
        owner.setLoading(holder, false);
    }

    @Override
    public final void onLoadFailed() {
        owner.setLoading(holder, false);
    }

    @Override
    public final void onLoadCleared() {
        owner.setLoading(holder, false);
    }
}
