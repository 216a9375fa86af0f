package constraint;

import android.content.Context;

import config.ConfigProvider;
import containers.Container;
import containers.Element;

import java.util.concurrent.Executor;

import providers.Provider;
import scheduling.Clock;
import scheduling.WorkSetup;
import tasks.ConstraintsConfig;
import tracking.Tracker;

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
        this.initializer = new Container();
        this.config_provider = new Container();
        this.schedulers_provider = new Container();
        this.tracker_provider = new Element[32];
    }

    /**
     * Lazy singleton guarded by the class lock; later calls ignore their arguments and return the
     * first instance.
     */
    public static synchronized TrackerFactory getInstance(Context context, ConstraintsConfig trackers) {
        if (instance == null) {
            instance = new TrackerFactory(context, trackers);
        }
        return instance;
    }

    /**
     * All four trackers share the same config and the application context.
     */
    public TrackerFactory(Context context, ConstraintsConfig config) {
        Context applicationContext = context.getApplicationContext();
        this.initializer = new BatteryNotLowTracker(applicationContext, config);
        this.config_provider = new StorageNotLowTracker(applicationContext, config);
        this.schedulers_provider = new NetworkStateTracker(applicationContext, config);
        this.tracker_provider = new ChargingTracker(applicationContext, config);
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
        ConfigProvider configProvider = (ConfigProvider) ((Provider) this.config_provider).get();
        Clock clock = (Clock) ((Provider) this.schedulers_provider).get();
        Tracker tracker = (Tracker) ((Provider) this.tracker_provider).get();
        // The providers are queried in this fixed order on every call, and each call builds a new
        // WorkSetup.
        return new WorkSetup(executor, configProvider, clock, tracker);
    }
}
