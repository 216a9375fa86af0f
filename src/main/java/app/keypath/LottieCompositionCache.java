/*
 * Process-wide singleton holding an LRU cache of at most 20 Lottie compositions keyed by string.
 */
package app.keypath;

public final class LottieCompositionCache {
    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final androidx.collection.LruCache<String, com.airbnb.lottie.LottieComposition> cache = new androidx.collection.LruCache<>(20);
}
