package com.tencent.jaltalor.component.wns;

import com.tencent.jaltalor.component.wns.exception.WnsException;

import f.a.b0;
import f.a.x0.o_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.concurrent.ExecutionException;

/**
 * Binds a command to a response class and a mapper. Instances come only from create, which returns
 * the raw type.
 */
public class WnsObservable<T, F, R> {
    public WnsCommand<T> command;
    public o_2<WnsRequest<F>, R> mapper;
    private Class<F> responseClass;


    private WnsObservable(WnsCommand<T> command, Class<F> cls, o_2<WnsRequest<F>, R> mapper) {
        this.command = command;
        this.mapper = mapper;
        this.responseClass = cls;
    }

    /**
     * Each call goes through WnsClient.sendRequest again. The mapper field is read when each
     * result arrives, so replacing mapper also affects streams already returned.
     */
    public b0<R> observe() {
        return WnsClient.getInstance()
                .sendRequest(command, responseClass)
                .v(new o_2<WnsRequest<F>, R>() {
                    @Override
                    public R apply(WnsRequest<F> request) throws IOException, IllegalAccessException, InterruptedException, InvocationTargetException, ParseException, ExecutionException {
                        return mapper.apply(request);
                    }
                });
    }

    /**
     * Decodes bytes already at hand with the same command and response class, without sending
     * anything.
     */
    public WnsRequest<F> parseResponse(byte[] response) throws WnsException {
        return WnsClient.getInstance().decodeResponse(command, response, responseClass);
    }

    public static <T, F, R> WnsObservable create(WnsCommand<T> command, Class<F> cls, o_2<WnsRequest<F>, R> mapper) {

        return new WnsObservable(command, cls, mapper);
    }
}
