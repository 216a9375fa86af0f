/*
 * A RequestManager subclass that adds nothing: its constructor passes all four arguments straight
 * to RequestManager, so requests made through it behave as Glide's own.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager (Glide's generated GlideRequests); com.bumptech.glide.a_2 builds it.
 */
public class AppGlideRequests extends RequestManager {
    public AppGlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
