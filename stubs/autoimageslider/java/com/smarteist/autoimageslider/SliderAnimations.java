// A small stand-in for com.smarteist.autoimageslider (the autoimageslider library, which no
// registry serves), written for this project from the calls the app makes.
package com.smarteist.autoimageslider;

/** The page transitions; SIMPLETRANSFORMATION is the plain side-by-side slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
