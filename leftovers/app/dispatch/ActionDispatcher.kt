/*
 * Runs one of many unrelated zero-argument actions, picked by the integer kind and applied to the
 * single stored arg, so one function-object class serves navigation setup, database and paging
 * helpers, okhttp and websocket callbacks, resource-root discovery and app screen events. Every
 * branch casts arg to the type it expects, so the kind and the arg must be paired correctly when
 * the object is built, or invoke throws ClassCastException. Branches that return Unit exist for
 * their side effects, and the others return a value, which may be null. Any kind not matched
 * explicitly, including negative ones, falls through to the article query branch.
 */
package app.dispatch

import android.database.sqlite.SQLiteOpenHelper

import androidx.lifecycle.e1_2
import androidx.lifecycle.u1_2
import androidx.paging.f4_2
import androidx.paging.i1_2
import androidx.paging.r1_2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import cookingplanner.PlannerItemType

import dg.m0_2

import app.io.g0_2
import app.io.u0_2

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.UUID

import kotlin.jvm.internal.v_2

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.smaker.accountlogin.signin.SignInFragment
import pl.obsalix.smaker.accountlogin.signin.SignInNavigateBack
import pl.obsalix.smaker.accountlogin.signup.SignUpFragment
import pl.obsalix.smaker.accountlogin.signup.SignUpNavigateBack
import pl.obsalix.smaker.accountlogin.signup.SignUpViewModel
import pl.obsalix.smaker.articles.ArticleListItem
import pl.obsalix.smaker.articles.ArticleListItemType
import pl.obsalix.smaker.articles.ArticlesListParams
import pl.obsalix.smaker.ocr.OcrPhotoView
import pl.obsalix.smaker.reader.content.ReaderContentListener
import pl.obsalix.smaker.reader.slider.SliderAction
import pl.obsalix.smaker.recipe.add.preparationsteps.AddRecipePreparationStepsView

import y1.a0_2
import y1.b0_2

/**
 * Both fields are JvmField so Java callers read them directly, and invoke reads them on every
 * call, so one instance repeats the same action each time it is invoked.
 */
class ActionDispatcher(@JvmField val arg: Any?, @JvmField val kind: Int) : () -> Any? {
    /**
     * Nothing is cached between calls, so each invocation runs the chosen branch again with its
     * side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Creates the fragment's navigation controller and restores its saved state.
                val fragment = arg as s
                // Building the controller needs the fragment's context, so a fragment that is not
                // attached fails here before any state changes.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = a0_2(context)
                val controllerImpl = navController.b
                val lifecycleObserver = controllerImpl.q
                val navigatorProvider = controllerImpl.r
                // When the fragment differs from the one held in m, the observer is first removed
                // from m's lifecycle, then m is replaced and the observer added to the fragment's
                // lifecycle, so it stays registered with one lifecycle at a time.
                if (fragment != controllerImpl.m) {
                    controllerImpl.m?.lifecycle?.b(lifecycleObserver)
                    controllerImpl.m = fragment
                    fragment.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = fragment.viewModelStore
                if (controllerImpl.n != com.google.android.play.core.appupdate.b_2.g(viewModelStore)) {
                    // The view model store may only change while f is empty, so it must be
                    // assigned before a graph is set; otherwise this throws.
                    if (!controllerImpl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controllerImpl.n = com.google.android.play.core.appupdate.b_2.g(viewModelStore)
                }
                navigatorProvider.a(d_2(fragment.requireContext(), fragment.childFragmentManager))
                val context2 = fragment.requireContext()
                val childFragmentManager2 = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 means the fragment has no usable id, so the default container
                // resource is used; an id such as 42 is passed through unchanged.
                val containerId = if (id == 0 || id == -1) t_2.nav_host_fragment_container else id
                navigatorProvider.a(m_2(context2, childFragmentManager2, containerId))
                // On first creation nothing is saved under this key, the bundle is null, and the
                // whole restore block is skipped.
                val bundle = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    // The class loader is set before nested bundles and parcelables are read from
                    // the saved state.
                    bundle.classLoader = context.classLoader
                    val backStackStates = controllerImpl.l_2
                    val navigatorState = if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        bundle.getBundle("android-support-nav:controller:navigatorState")
                            ?: h9.a_2.B("android-support-nav:controller:navigatorState")
                    } else {
                        null
                    }
                    controllerImpl.d = navigatorState
                    controllerImpl.e = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        k5.h_2.t(bundle, "android-support-nav:controller:backStack").toTypedArray()
                    } else {
                        null
                    }
                    // The map is cleared before refilling, so entries from an earlier restore
                    // cannot survive into this one.
                    backStackStates.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: h9.a_2.B("android-support-nav:controller:backStackDestIds")
                        val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: h9.a_2.B("android-support-nav:controller:backStackIds")
                        var index = 0
                        // Destination ids and back stack ids are paired by position, and an empty
                        // string is stored as null; for example destIds [5, 7] with ids ["a", ""]
                        // map 5 to "a" and 7 to null.
                        for (destId in destIds) {
                            controllerImpl.k_2.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
                            index++
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: h9.a_2.B("android-support-nav:controller:backStackStates")
                        // Each listed state id has its own key formed with the id as suffix, and
                        // ids whose key is missing are skipped rather than failing.
                        for (stateId in stateIds) {
                            val stateKey = "android-support-nav:controller:backStackStates:" + stateId
                            if (bundle.containsKey(stateKey)) {
                                val states = k5.h_2.t(bundle, "android-support-nav:controller:backStackStates:" + stateId)
                                val deque = ArrayDeque<y1.l>(states.size)
                                for (state in states) {
                                    deque.addLast(y1.l(state))
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                    val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Absent key yields null, which falls back to false.
                    val restoredDeepLinkHandled: Boolean? =
                        if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            deepLinkHandled
                        }
                    navController.e = restoredDeepLinkHandled ?: false
                }
                // Registering the provider under the same key lets the controller's state be saved
                // later and read back by the restore block above on recreation.
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", r_2(navController, 0))
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.s0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                // The graph id is saved through the same registry, so a graph id restored here
                // outlives recreation even when the arguments change.
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", r_2(fragment, 1))
                val graphId = fragment.s0
                val navInflater = navController.h
                // A restored graph id wins over the arguments; if both are 0 no graph is set and
                // the controller is returned without one.
                if (graphId != 0) {
                    controllerImpl.r((navInflater.value as b0_2).b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controllerImpl.r((navInflater.value as b0_2).b(argumentGraphId), startDestinationArgs)
                    }
                }
                navController
            }
            1 -> e1_2.g(arg as u1_2)
            2 -> {
                // Only a refresh insert event is returned as the cached event.
                val event = kotlin.collections.k.P((arg as androidx.paging.l1_2).b.a.a.b())
                if (event is r1_2 && event.a_3 == i1_2.REFRESH) event else null
            }
            3 -> {
                (arg as f4_2).l_2.d(Unit)
                Unit
            }
            4 -> {
                val database = (arg as androidx.room.i_2).a
                // The result is true unless j() is true and m() is false.
                !database.j() || database.m()
            }
            // ":memory:" is SQLite's name for a private in-memory database, so nothing is written
            // to a file.
            5 -> (arg as a3.s).open(":memory:")
            6 -> {
                androidx.work.impl.utils.c_2.a(arg as androidx.work.impl.n_2)
                Unit
            }
            7 -> y1.t_2(arg as String, null, null)
            8 -> {
                val source = arg as bg.g_2
                m0_2.d(source, source.j)
            }
            9 -> {
                OcrPhotoView.takePhoto(arg as OcrPhotoView)
                Unit
            }
            10 -> {
                arg as com.google.firebase.sessions.t1_2
                // The arg is only cast, and a fresh random UUID string is returned, so every call
                // yields a different value.
                UUID.randomUUID().toString()
            }
            11 -> {
                val item = arg as PlannerAdapterItem
                // The when is exhaustive over the enum, so each item type needs a branch; recipe
                // items use the planner item's id, which is null when plannerItem is null, while
                // the other types share one fixed key per type.
                when (item.type) {
                    PlannerItemType.HEADER -> "header"
                    PlannerItemType.RECIPE -> item.plannerItem?.id
                    PlannerItemType.PLANNING_BUTTON -> "planning_button"
                    PlannerItemType.PLACEHOLDER -> "placeholder"
                }
            }
            12 -> {
                val view = arg as AddRecipePreparationStepsView
                // The steps are collected at the moment of the call and passed straight to the
                // listener, so the listener always sees the view's current steps.
                view.preparationStepsListeners.onStepsChanged.invoke(view.collectSteps())
                Unit
            }
            13 -> {
                (arg as () -> Any?).invoke()
                Unit
            }
            14 -> {
                val owner = arg as k2.f_2
                // The observer built from the owner is added to the owner's own lifecycle.
                owner.lifecycle.a(k2.b_2(owner, 0))
                Unit
            }
            15 -> kotlin.jvm.internal.l.i(arg as Array<Any?>)
            16 -> {
                val openHelperDelegate = arg as o2.i_2
                val name = openHelperDelegate.b
                // The no-backup directory is used only when a name is present and d is true; for
                // name "app.db" the helper gets the absolute path of app.db inside
                // noBackupFilesDir, otherwise the plain name, possibly null, is passed on.
                val helper: SQLiteOpenHelper = if (name != null && openHelperDelegate.d) {
                    val context = openHelperDelegate.a
                    val file = File(context.noBackupFilesDir, name)
                    o2.h_2(
                        openHelperDelegate.a,
                        file.absolutePath,
                        io.grpc.okhttp.internal.e_2(9),
                        openHelperDelegate.c,
                        openHelperDelegate.e
                    )
                } else {
                    o2.h_2(
                        openHelperDelegate.a,
                        openHelperDelegate.b,
                        io.grpc.okhttp.internal.e_2(9),
                        openHelperDelegate.c,
                        openHelperDelegate.e
                    )
                }
                // Write-ahead logging is set from s on the helper before it is returned.
                helper.setWriteAheadLoggingEnabled(openHelperDelegate.s)
                helper
            }
            // These branches forward arg to a static helper of the cast type and return whatever
            // it returns.
            17 -> ConnectPlan.b(arg as Handshake)
            18 -> Http2Connection.v(arg as Http2Connection)
            19 -> RealWebSocket.b(arg as RealWebSocket)
            20 -> RealWebSocket.a(arg as WebSocketWriter)
            21 -> RealWebSocket.c(arg as v_2)
            22 -> {
                // Collects the class loader's resource roots: plain directories and jar files opened as zip file systems.
                val resourceFileSystem = arg as okio.internal.j_2
                val classLoader = resourceFileSystem.a
                val systemFileSystem = resourceFileSystem.b
                val fileRoots = ArrayList<Pair<hg.s, g0_2>>()
                // Only URLs with the file protocol become roots, each paired with the system file
                // system; others are dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, fe.c_2.h(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<hg.s, g0_2>>()
                // Looking up the manifest finds one URL per jar on the class path, and only those
                // starting with jar:file: are opened.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<hg.s, g0_2>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val separatorIndex = qf.n_2.T(6, urlString, "!")
                        if (separatorIndex != -1) {
                            // substring(4, separatorIndex) drops the "jar:" prefix and everything
                            // from the "!" on, so "jar:file:/x/app.jar!/META-INF/MANIFEST.MF"
                            // yields "file:/x/app.jar".
                            val zipPath = fe.c_2.h(File(URI.create(urlString.substring(4, separatorIndex))))
                            val fileHandle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // The search starts 22 bytes before the end, so files shorter than
                                // 22 bytes are rejected at once.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The backward search never goes below zero or more than 65536
                                // bytes below its start; for a 100-byte file it starts at 78 and
                                // may reach 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                // Scan backwards for the end of central directory signature.
                                var eocdSource = hg.b_2.c(fileHandle.l(scanOffset))
                                while (true) {
                                    val signature = try {
                                        eocdSource.h()
                                    } catch (e: Throwable) {
                                        eocdSource.close()
                                        throw e
                                    }
                                    if (signature == 101010256) {
                                        break
                                    }
                                    eocdSource.close()
                                    // Each failed match closes the current source and reopens one
                                    // a single byte earlier.
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    eocdSource = hg.b_2.c(fileHandle.l(scanOffset))
                                }
                                var commentLength = 0
                                var record = try {
                                    val diskNumber = eocdSource.o().toInt() and 0xffff
                                    val diskWithCentralDir = eocdSource.o().toInt() and 0xffff
                                    val entryCount = (eocdSource.o().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (eocdSource.o().toInt() and 0xffff).toLong()
                                    // The two entry counts must be equal and both disk numbers
                                    // zero, otherwise the archive is rejected as spanned.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    eocdSource.skip(4L)
                                    // The 32-bit offset is masked to an unsigned value, so offsets
                                    // above the signed range stay positive.
                                    val centralDirectoryOffset = eocdSource.h().toLong() and 0xffffffffL
                                    commentLength = eocdSource.o().toInt() and 0xffff
                                    val eocdRecord = ec.d_2(entryCount, centralDirectoryOffset, commentLength)
                                    // The comment is skipped after its length is read, so the
                                    // record's last field is consumed.
                                    eocdSource.q(commentLength)
                                    eocdRecord
                                } catch (e: Throwable) {
                                    eocdSource.close()
                                    throw e
                                }
                                eocdSource.close()
                                // A zip64 locator right before the record replaces its counts and offsets.
                                val locatorOffset = scanOffset - 20
                                // The locator is looked for 20 bytes before the record, and only
                                // when that position is greater than zero.
                                if (locatorOffset > 0L) {
                                    hg.b_2.c(fileHandle.l(locatorOffset)).use { locatorSource ->
                                        if (locatorSource.h() == 117853008) {
                                            val diskWithZip64Eocd = locatorSource.h()
                                            val zip64EocdOffset = locatorSource.l()
                                            // After the signature the reads give the disk holding
                                            // the record, its offset and a disk total that must be
                                            // 1; anything else is treated as spanned.
                                            if (locatorSource.h() != 1 || diskWithZip64Eocd != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            hg.b_2.c(fileHandle.l(zip64EocdOffset)).use { zip64Source ->
                                                val zip64Signature = zip64Source.h()
                                                if (zip64Signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + okio.internal.b_2.e(101075792)
                                                            + " but was " + okio.internal.b_2.e(zip64Signature)
                                                    )
                                                }
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.h()
                                                val diskWithCentralDir = zip64Source.h()
                                                val entryCount = zip64Source.l()
                                                if (entryCount != zip64Source.l() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.l()
                                                // The 64-bit entry count and directory offset
                                                // replace the earlier record's, while commentLength
                                                // from the first record is kept.
                                                record = ec.d_2(entryCount, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<okio.internal.l>()
                                hg.b_2.c(fileHandle.l(record.b)).use { directorySource ->
                                    val entryCount = record.a
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = okio.internal.b_2.f(directorySource)
                                        // An entry whose local header offset is not below the
                                        // central directory offset makes the whole jar fail.
                                        if (entry.h >= record.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries for which k8.q_2.c returns true are kept.
                                        if (k8.q_2.c(entry.a)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                u0_2(zipPath, systemFileSystem, okio.internal.b_2.b(entries))
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    com.google.android.play.core.appupdate.b_2.b(e, closeError)
                                }
                                throw e
                            }
                            // After a successful read the handle is closed and a close failure is
                            // ignored, as the existing comment says.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                                // A failed close no longer matters once the entries are read.
                            }
                            root = Pair(zipFileSystem, okio.internal.j_2.d)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Both lists are passed to X, jar roots first and directory roots second.
                kotlin.collections.k.X(jarRoots, fileRoots)
            }
            // The stored object itself is returned unchanged.
            23 -> arg
            24 -> {
                (arg as ReaderContentListener).onSliderAction(SliderAction.OPEN)
                Unit
            }
            // Tasks.await blocks the calling thread until the task finishes and throws if called
            // on the main thread; a result that is not a Boolean fails the cast.
            25 -> Tasks.await(arg as Task<*>) as Boolean?
            26 -> {
                (arg as SignInFragment).viewModel.onEvent(SignInNavigateBack)
                Unit
            }
            27 -> {
                ((arg as SignUpFragment).viewModelLazy.value as SignUpViewModel).onEvent(SignUpNavigateBack)
                Unit
            }
            28 -> {
                val listItem = arg as ArticleListItem
                // All ad items share the key "ad", while article tiles use their preview's id.
                when (listItem.type) {
                    ArticleListItemType.ArticleTileView -> (listItem.data as ArticlePreview).id
                    ArticleListItemType.Ad -> "ad"
                }
            }
            else -> {
                // Every kind not listed above reaches this branch, which returns the article
                // request built for the params' query.
                val params = arg as ArticlesListParams
                SmakerService.getArticles(params.query)
            }
        }
    }
}
