package app.keypath;

public final class LottieCompositionCache {
    /**
     * Single shared instance, so every caller uses the same String-keyed cache.
     */
    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final p.e_2<String, h2.c_2> cache = new p.e_2<>(20);
}
