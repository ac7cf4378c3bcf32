/*
 * A MutableLiveData that follows another LiveData while it has active observers, publishing each
 * source value after passing it through mapper. The source is attached with observeForever in
 * onActive and detached in onInactive, and setSource swaps it, attaching the new one at once if
 * anyone is observing.
 */
package b.v.a.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.lifecycle.LiveData;

public class MappedLiveData<F, R>  extends MutableLiveData<R> {

    public F currentValue;

    public R mappedValue;

    public LiveData<F> source;

    public Function<F, R> mapper;

    public final Observer<F> sourceObserver = new Observer<F>() {
        @Override
        public void onChanged(F value) {
            // A non-null value identical by reference to the last one is skipped, but null always
            // passes through, so the mapper must accept null.
            if (value != null) {
                if (value == currentValue) {
                    return;
                }
            }
            currentValue = value;
            mappedValue = mapper.apply(currentValue);
            setValue(mappedValue);
        }
    };

    public MappedLiveData(Function<F, R> mapper) {
        this.mapper=mapper;
    }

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
        source.removeObserver( sourceObserver);
         }
    }

    public void setSource(LiveData<F> source) {
        // Setting the same object again returns early, so the shared observer is never registered
        // twice on one source.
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
