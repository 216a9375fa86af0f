/*
 * Supplies the factory that Glide's request-manager retriever calls, so every RequestManager it
 * builds is an AppGlideRequests created from the same Glide, lifecycle, tree node and context.
 */
package com.bumptech.glide;

import android.content.Context;

import app.image.AppGlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class a_2 implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public final RequestManager build(final Glide glide,
             final Lifecycle lifecycle, final RequestManagerTreeNode requestManagerTreeNode,
             final Context context) {
    return new AppGlideRequests(glide, lifecycle, requestManagerTreeNode, context);
  }
}
