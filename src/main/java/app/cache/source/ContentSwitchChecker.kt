/*
 * Contract for asynchronously fetching a content switch status integer.
 */
package app.cache.source

import io.reactivex.Observable

interface ContentSwitchChecker {

    fun checkSwitch(): Observable<Int>
}
