/*
 * Binds one WnsCommand to a response class and a mapper. observe sends the command through the
 * WnsClient singleton and maps each decoded WnsRequest to R, while parseResponse decodes raw bytes
 * with the same command and class without sending anything.
 */
package com.tencent.jaltalor.component.wns;

import com.tencent.jaltalor.component.wns.exception.WnsException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;

public class WnsObservable<T, F, R> {
    public WnsCommand<T> command;
    public Function<WnsRequest<F>, R> mapper;
    private Class<F> responseClass;


    private WnsObservable(WnsCommand<T> command, Class<F> cls, Function<WnsRequest<F>, R> mapper) {
        this.command = command;
        this.mapper = mapper;
        this.responseClass = cls;
    }

    public Observable<R> observe() {
        return WnsClient.getInstance()
                .sendRequest(command, responseClass)
                .map(new Function<WnsRequest<F>, R>() {
                    @Override
                    public R apply(WnsRequest<F> request) throws Exception {
                        // Any exception thrown by mapper reaches subscribers as onError, as with
                        // any RxJava map step.
                        return mapper.apply(request);
                    }
                });
    }

    public WnsRequest<F> parseResponse(byte[] response) throws WnsException {
        return WnsClient.getInstance().decodeResponse(command, response, responseClass);
    }

    /**
     * This is the only way to get an instance; the private constructor stores the three arguments
     * as given.
     */
    public static <T, F, R> WnsObservable create(WnsCommand<T> command, Class<F> cls, Function<WnsRequest<F>, R> mapper) {

        return new WnsObservable(command, cls, mapper);
    }
}
