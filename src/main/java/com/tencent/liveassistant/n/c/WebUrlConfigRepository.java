/*
 * Supplies web URL config as nested string maps, either a default returned synchronously or an
 * Observable.
 */
package com.tencent.liveassistant.n.c;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WebUrlConfigRepository {

    HashMap<String, HashMap<String, String>> getDefaultWebUrlConfig();

    Observable<HashMap<String, HashMap<String, String>>> getWebUrlConfig();
}
