/*
 * Feeds attachment images into an auto image slider, with one zoomable TouchImageView per page.
 * Each page's holder starts with its progress bar hidden. onBindViewHolder starts an ImageLoader
 * request whose listener calls setLoading on this adapter to switch between progress bar and
 * image. The context must be a FragmentActivity for that request.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evredex.android.R;
import com.ortiz.touchview.TouchImageView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import app.model2.Attachment;
import app.ui2.ImageLoader;

public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {
    public Context context;
    public ArrayList<Attachment> images;

    public ImageSliderAdapter(Context context, ArrayList<Attachment> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Holds one page's container, zoomable image and progress bar. The image height is set from
     * the container once the container is laid out.
     */
    public final class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
        public FrameLayout frame;
        public TouchImageView image;
        public ProgressBar progress;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frm_parent);
            image = itemView.findViewById(R.id.image_slider);
            progress = itemView.findViewById(R.id.prg_load_image);
            // Starts hidden, so a page shows no spinner unless setLoading is called with true.
            progress.setVisibility(View.GONE);

            // Match the zoomable image height to its container once laid out
            frame.post(new Runnable() {
                @Override
                public final void run() {
                    // Runs from post, after layout, when getHeight returns the measured size
                    // instead of 0.
                    image.getLayoutParams().height = frame.getHeight();
                }
            });
        }
    }

    @Override
    public final ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.factor_file_item, parent, false);
        return new ImageSliderViewHolder(inflate);
    }

    /**
     * Makes exactly one of the two views visible. True shows the progress bar and hides the image;
     * false does the reverse.
     */
    public final void setLoading(ImageSliderViewHolder holder, boolean isLoading) {
        if (isLoading) {
            holder.image.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            holder.progress.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBindViewHolder(ImageSliderViewHolder holder, int position) {
        Attachment attachment = images.get(position);
        // The cast needs a FragmentActivity context. The listener passed here ends the loading
        // state on success and on failure.
        ImageLoader.load((androidx.fragment.app.FragmentActivity) context, attachment.getUrl(), holder.image, new ImageLoadNoopListener(this, holder));
    }

    @Override
    public final int getCount() {
        return images.size();
    }
}
