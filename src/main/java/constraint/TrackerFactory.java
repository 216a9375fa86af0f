package constraint;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * 제약 조건 추적기를 생성하는 역할
 */
public final class TrackerFactory implements Provider {
    public Object initializer;
    public Object config_provider;
    public Object schedulers_provider;
    public Object tracker_provider;
    public static TrackerFactory instance;

    public TrackerFactory() {
        this.initializer = new Object();
        this.config_provider = new Object();
        this.schedulers_provider = new Object();
        this.tracker_provider = new Object[32];
    }

    /**
     * Lazy singleton guarded by the class lock; later calls ignore their arguments and return the
     * first instance.
     */
    public static synchronized TrackerFactory getInstance(Context context, TaskExecutor trackers) {
        if (instance == null) {
            instance = new TrackerFactory(context, trackers);
        }
        return instance;
    }

    /**
     * All four trackers share the same config and the application context.
     */
    public TrackerFactory(Context context, TaskExecutor config) {
        Context applicationContext = context.getApplicationContext();
        this.initializer = new BatteryNotLowTracker(applicationContext, config);
        this.config_provider = new StorageNotLowTracker(applicationContext, config);
        this.schedulers_provider = new NetworkStateTracker(applicationContext, config);
        this.tracker_provider = new BatteryChargingTracker(applicationContext, config);
    }

    public TrackerFactory(Provider executorProvider, Provider clockProvider, Provider storageProvider, Provider trackerProvider) {
        this.initializer = executorProvider;
        this.config_provider = clockProvider;
        this.schedulers_provider = storageProvider;
        this.tracker_provider = trackerProvider;
    }

    /**
     * Every field must hold a Provider, which only the four-provider constructor guarantees; the
     * Element[] set by the no-argument constructor fails the cast.
     */
    @Override
    public final Object get() {
        // 각 프로바이더로부터 객체를 가져옵니다.
        Executor executor = (Executor) ((Provider) this.initializer).get();
        EventStore configProvider = (EventStore) ((Provider) this.config_provider).get();
        WorkScheduler clock = (WorkScheduler) ((Provider) this.schedulers_provider).get();
        SynchronizationGuard tracker = (SynchronizationGuard) ((Provider) this.tracker_provider).get();
        // The providers are queried in this fixed order on every call, and each call builds a new
        // WorkSetup.
        return WorkInitializer_Factory.newInstance(executor, configProvider, clock, tracker);
    }
}
