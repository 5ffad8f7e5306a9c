/*
 * Base of the screens' view models. It keeps the current view state, publishes every new state
 * through stateData, and sends one-shot effects through effectData; NavigationFragment observes
 * both. The view models reach the same members under several names: getState, state, viewState
 * and currentState read the state; setState, updateState and viewState= replace it; sendEffect,
 * emit, sendEvent and sendAction send an effect; logEvent, trackEvent, onEvent and onAction log
 * an incoming event.
 */
package viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import logging.AppLogger;

public abstract class BaseViewModel<S, E> extends ViewModel {
    private S state;
    private final MutableLiveData<S> stateData = new MutableLiveData<>();
    private final MutableLiveData<E> effectData = new EffectLiveData<>();

    public LiveData<S> getStateData() {
        return stateData;
    }

    public LiveData<E> getEffectData() {
        return effectData;
    }

    public S getState() {
        return state;
    }

    public S state() {
        return state;
    }

    public S currentState() {
        return state;
    }

    public S getCurrentState() {
        return state;
    }

    public S getViewState() {
        return state;
    }

    public void setState(S newState) {
        state = newState;
        publish(stateData, newState);
    }

    public void updateState(S newState) {
        setState(newState);
    }

    public void setViewState(S newState) {
        setState(newState);
    }

    public void sendEffect(E effect) {
        publish(effectData, effect);
    }

    public void emit(E effect) {
        sendEffect(effect);
    }

    public void sendEvent(E effect) {
        sendEffect(effect);
    }

    public void sendAction(E effect) {
        sendEffect(effect);
    }

    public void logEvent(Object event) {
        AppLogger.INSTANCE.log("onEvent " + event);
    }

    public void trackEvent(Object event) {
        logEvent(event);
    }

    public void onEvent(Object event) {
        logEvent(event);
    }

    public void onAction(Object action) {
        logEvent(action);
    }

    /** Off the main thread (coroutines on IO) the value is set from a task posted to the main thread. */
    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> data.setValue(value));
        }
    }

    /**
     * Effects are one-shot: an observer gets only those sent after it registered, so a recreated
     * view does not replay the last one, and it gets each of them in order, also those sent
     * together before its view started (LiveData alone would hand it only the latest).
     */
    private static final class EffectLiveData<T> extends MutableLiveData<T> {
        private int sent;
        private final java.util.ArrayList<T> recent = new java.util.ArrayList<>();

        @Override
        public void setValue(T value) {
            sent++;
            recent.add(value);
            if (recent.size() > 32) recent.remove(0);
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            int[] seen = {sent};
            super.observe(owner, value -> {
                while (seen[0] < sent) {
                    int index = seen[0]++ - (sent - recent.size());
                    if (index >= 0) observer.onChanged(recent.get(index));
                }
            });
        }
    }
}
