/*
 * Supplies a new JobInfoScheduler on every get call by pulling its dependencies from four injected
 * providers. The fields are typed Object and cast to Provider only when used, so a wrong argument
 * goes unnoticed until get runs.
 */
package animation.animatable;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;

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
        // The providers are asked in field order on every call and nothing is cached. A provider
        // returning the wrong type throws ClassCastException at its cast.
        Context context = (Context) ((Provider) contextProvider).get();
        EventStore config = (EventStore) ((Provider) dataProvider).get();
        SchedulerConfig cache = (SchedulerConfig) ((Provider) cacheProvider).get();
        // resolved, but not handed to the service
        Clock logger = (Clock) ((Provider) loggerProvider).get();
        return new JobInfoScheduler(context, config, cache);
    }
}
