package resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

/**
 * 현재 {@link LoadedResource}에 대한 아무 변환도 하지 않는 {@link ResourceTransform}를 제공합니다.
 *
 * @param <T> {@link LoadedResource}의 데이터 유형입니다.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * The instance to use if no generics are required (this instance is safe because it applies no
     * transformations).
     */
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        // The same object comes back regardless of outWidth and outHeight; nothing is copied or
        // resized.
        return resource;
    }

    /**
     * Writing nothing keeps the cache key the same as for the untransformed resource.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }


}
