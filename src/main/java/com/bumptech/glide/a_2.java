package com.bumptech.glide;

import android.content.Context;

import images.AppRequestManager;

import requests.RequestLifecycle;
import requests.RequestManagerProvider;
import requests.RequestTreeNode;

public final class a_2 implements RequestManagerProvider.Factory {
  @Override
  public final n create(final c_2 glide,
             final RequestLifecycle lifecycle, final RequestTreeNode requestManagerTreeNode,
             final Context context) {
    // Each call builds a new AppRequestManager from the given glide, lifecycle, tree node and
    // context, passed through unchanged.
    return new AppRequestManager(glide, lifecycle, requestManagerTreeNode, context);
  }
}
