package animation.animatable;

import android.content.Context;

import config.ConfigProvider;
import inject.Provider;
import logging.LoggerProvider;
import service.CacheProvider;
import service.ServiceObject;

/**
 * Builds a new ServiceObject on every get(). The fields are typed Object and cast at get() time,
 * so a wrong type fails then.
 */
public final class ContextBoundProvider implements Provider {

    public final Object contextProvider;

    public final Object dataProvider;

    public final Object cacheProvider;

    public final Object loggerProvider;

    public ContextBoundProvider(Object contextProvider, Object dataProvider, Object cacheProvider, Object loggerProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // All four providers are queried in this order on each call, so the logger provider's
        // get() still runs.
        Context context = (Context) ((Provider) contextProvider).get();
        ConfigProvider config = (ConfigProvider) ((Provider) dataProvider).get();
        CacheProvider cache = (CacheProvider) ((Provider) cacheProvider).get();
        // resolved, but not handed to the service
        LoggerProvider logger = (LoggerProvider) ((Provider) loggerProvider).get();
        return new ServiceObject(context, config, cache);
    }
}
