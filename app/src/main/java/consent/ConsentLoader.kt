/*
 * Loads TCF consent data once after a delay: a one-shot timer triggers
 * consentData.loadTcfConsentData(), the work is subscribed on the IO scheduler, and the result or
 * error reaches the private handlers on the main thread.
 */
package consent

import app.scheduler.MainThreadSchedulers
import pl.obsalix.rodo.RodoApi
import pl.obsalix.rodo.tcf.TcfConsentData
import io.reactivex.Observable as RxObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object ConsentLoader {

    /**
     * Must be assigned before the timer fires, because it is first read inside flatMapSingle.
     */
    lateinit var consentData: RodoApi

    fun fetchOnTimer(timerDelay: Long) {
        RxObservable.timer(timerDelay, TimeUnit.SECONDS)
            .flatMapSingle { consentData.loadTcfConsentData() }
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainThread())
            .subscribe(::doOnSuccess, ::doOnError)
    }

    private fun doOnSuccess(data: TcfConsentData) {
    }

    private fun doOnError(throwable: Throwable) {
    }

}
