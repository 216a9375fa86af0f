package constraint;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class ConstraintTracker<T>{

    public T currentState;

    public final LinkedHashSet listeners = new LinkedHashSet();
    public final Object lock = new Object();
    public final Context appContext;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context so the tracker never holds a shorter-lived Activity.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when this call removed a listener and none remain; an unknown
            // listener changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * The same reference or an equal value is ignored; null to a value and a value to null both
     * count as changes.
     */
    public final void setState(final T newState){
        synchronized (lock){
            T oldState=currentState;// 현재 상태를 이전 상태로 저장
            //현재 상태와 새 상태가 다를 경우에만 변경
            if (oldState!=newState&&(oldState==null||!currentState.equals(newState))){
                // Delivery goes through taskExecutor, which must be an ExecutorConstraintsConfig
                // or the cast throws.
                currentState = newState; //새로운 상태로 업데이트

                //리스너 목록의 복사본을 만듦
                final List listenersList = new ArrayList(listeners);

                //태스크 실행기를 통해 리스너들에게 상태를 전달함
                taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        //모든 리스너에게 새로운 상태 전달
                        for (ConstraintListener listener: (List<ConstraintListener>) listenersList){
                            // Reads currentState when the task runs, so a later setState's value
                            // can be delivered in place of newState.
                            listener.onConstraintChanged(currentState);
                        }
                    }
                });
            }
        }
    }

    public abstract void stopTracking();
    public abstract void startTracking();
    public abstract T readState();
}
