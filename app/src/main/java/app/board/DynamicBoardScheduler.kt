/*
 * Polls for dynamic board messages on a repeating timer that starts when the object is first
 * accessed. Each request runs on the IO scheduler, and results and errors are delivered on the
 * main thread. An accepted board is recorded by storing its id in BoardPref.
 */
package app.board

import io.reactivex.Observable as RxObservable

import app.scheduler.MainThreadSchedulers

import ads.bridge.CallbackHandler
import io.reactivex.Single
import pl.obsalix.rodo.RodoOperator
import pl.obsalix.rodo.dynamic.BoardData
import pl.obsalix.rodo.dynamic.DynamicMessageData
import pl.obsalix.rodo.dynamic.pref.BoardPref

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object DynamicBoardScheduler {

    var boardKey: String? = null

    var boardManager: RodoOperator? = null

    val boardList: ArrayList<Any?> = ArrayList()

    // Loading starts as soon as the scheduler is first accessed
    init {
        scheduleBoardLoading(0L)
    }

    fun scheduleBoardLoading(loadDelay: Long) {
        // The first tick fires after loadDelay seconds and later ticks every INTERVAL (3600)
        // seconds. Each tick runs the consent message request of CallbackHandler(13) as a Single,
        // and each call starts another independent timer.
        RxObservable.interval(loadDelay, INTERVAL, TimeUnit.SECONDS)
                .flatMapMaybe {
                    (CallbackHandler(13)(it) as Single<DynamicMessageData>).toMaybe()
                            .doOnError(::doOnError)
                            .onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThread())
                .subscribe(::doOnSuccess, ::doOnError)
    }

    private fun doOnSuccess(data: DynamicMessageData) {
    }

    private fun doOnError(error: Throwable) {
    }

    fun saveBoardData(boardData: BoardData) {
        val block = boardData.id
        BoardPref.prefBoardDataAcceptedId = block
    }

    const val INTERVAL = 3600L
}
