/*
 * A MutableLiveData that forwards values from a swappable source LiveData, following it only while
 * this object has active observers. onActive attaches the shared sourceObserver with
 * observeForever and onInactive removes it; setSource detaches the old source and attaches the new
 * one at once if anyone is observing.
 */
package b.v.a.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.lifecycle.LiveData;

public class SwitchLiveData<T> extends MutableLiveData<T> {

    public LiveData<T> source;

    public T currentValue;
    public final Observer<T> sourceObserver = new Observer<T>() {
        @Override
        public void onChanged(T value) {
            // Only a non-null value identical by reference to the last forwarded one is dropped,
            // so null is always forwarded.
            if (value != null) {
                if (value == currentValue) {
                    return;
                }
            }
            currentValue = value;
            setValue(value);
        }
    };

    @Override
    public void onActive() {
        super.onActive();
        if (source != null) {
            source.observeForever( sourceObserver);
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
    }

    public void setSource(LiveData<T> source) {
        if (this.source == source) {
            return;
        }
        if (this.source != null) {
            this.source.removeObserver( sourceObserver);
        }
        this.source = source;
        if (hasActiveObservers()) {
            this.source.observeForever(sourceObserver);
        }
    }
}
