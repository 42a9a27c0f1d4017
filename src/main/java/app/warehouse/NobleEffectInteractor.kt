/*
 * Runs the noble effect load as a WnsTask, passing the repository's Observable through the base
 * class's applySchedulers transformer.
 */
package app.warehouse

import com.tencent.jaltalor.component.wns.WnsTask
import app.danmaku.medal.repository.INobleEffectRepository
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import io.reactivex.Observable

class NobleEffectInteractor : WnsTask<INobleEffectRepository.DataFromSource>() {
    override fun execute(): Observable<INobleEffectRepository.DataFromSource> {
        return NobleEffectRepositoryImpl.loadNobleInfo().compose(applySchedulers())
    }
}
