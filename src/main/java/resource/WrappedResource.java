package resource;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class WrappedResource<T> implements Resource<T> {
    public final T data;

    public WrappedResource(T data) {
        // A null value fails here with NullPointerException rather than later.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public final Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        // Size is fixed at 1 whatever data holds.
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
