/*
 * Contract for nodes that resolve key paths into a result list and accept value callbacks.
 */
package app.keypath;

import java.util.List;

public interface KeyPathElement {
    <T> void addValueCallback(T value, com.airbnb.lottie.value.LottieValueCallback callback);

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> resolvedKeyPaths, KeyPath partialKeyPath);
}
