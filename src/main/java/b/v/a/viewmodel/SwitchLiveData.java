package b.v.a.viewmodel;

import a.u.n;
import a.u.o;

import androidx.lifecycle.LiveData;

/**
 * Forwards values from whichever source is set, moving sourceObserver from one source to the next
 * as setSource is called.
 */
public class SwitchLiveData<T> extends n<T> {

    public LiveData<T> source;

    public T currentValue;
    public final o<T> sourceObserver = new o<T>() {
        @Override
        public void onChanged(T value) {
            // This is an identity check, not equals. A repeated reference is dropped, but null and
            // equal yet distinct objects always pass.
            if (value != null) {
                if (value == currentValue) {
                    return;
                }
            }
            currentValue = value;
            b(value);
        }
    };

    @Override
    public void e() {
        super.e();
        if (source != null) {
            source.a( sourceObserver);
        }
    }

    @Override
    public void f() {
        super.f();
        if (source != null) {
            source.b(sourceObserver);
        }
    }

    public void setSource(LiveData<T> source) {
        // Passing the current source again returns before any observer hand-off.
        if (this.source == source) {
            return;
        }
        if (this.source != null) {
            this.source.b( sourceObserver);
        }
        this.source = source;
        if (c()) {
            this.source.a(sourceObserver);
        }
    }
}
