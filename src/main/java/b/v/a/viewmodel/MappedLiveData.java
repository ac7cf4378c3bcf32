package b.v.a.viewmodel;

import a.d.a.d.a_2;
import a.u.n;
import a.u.o;

import androidx.lifecycle.LiveData;

/**
 * Works like SwitchLiveData, but each accepted value goes through mapper, and mappedValue keeps
 * the last result.
 */
public class MappedLiveData<F, R>  extends n<R> {

    public F currentValue;

    public R mappedValue;

    public LiveData<F> source;

    public a.d.a.d.a_2<F, R> mapper;

    public final o<F> sourceObserver = new o<F>() {
        @Override
        public void onChanged(F value) {
            // This is an identity check, so mapper side effects are skipped only for a repeated
            // reference. Null and equal but distinct objects always run it.
            if (value != null) {
                if (value == currentValue) {
                    return;
                }
            }
            currentValue = value;
            // mapper is called without a null check, so it must be non-null before any source
            // emits.
            mappedValue = mapper.apply(currentValue);
            b(mappedValue);
        }
    };

    public MappedLiveData(a_2<F, R> mapper) {
        this.mapper=mapper;
    }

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
        source.b( sourceObserver);
         }
    }

    public void setSource(LiveData<F> source) {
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
