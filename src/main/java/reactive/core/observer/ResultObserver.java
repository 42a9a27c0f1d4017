/*
 * Lets subclasses implement only onNext, onError and onCompleted: onSubscribe ignores the
 * Disposable, and onComplete forwards to onCompleted.
 */
package reactive.core.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心结果的Observer：onNext、onError、onCompleted
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public abstract void onCompleted();
}
