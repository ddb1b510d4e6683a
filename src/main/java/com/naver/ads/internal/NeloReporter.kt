/*
 * Collects and uploads error and crash reports. start attaches event crawlers to one shared hub
 * and, when online, resends leftover event files in the background. reportError and reportCrash
 * build one NeloEvent per report option and post it through sendRequest. The result handler for
 * that request deletes the event's files only when the HTTP call succeeds. reportCrash also blocks
 * its caller for up to 500 ms on a latch so uploads can finish first. Until start runs, every
 * crawler getter returns null.
 */
package com.naver.ads.internal

import android.app.Application
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.network.Response
import com.naver.ads.util.ReflectionUtils
import java.io.Closeable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal object NeloReporter {

    private val LOG_TAG: String = NeloReporter::class.java.simpleName

    val logTag: String
        get() = LOG_TAG

    /**
     * Guards start so that crawlers are created and leftover files are resent only once, even
     * under concurrent calls.
     */
    private val initialized = AtomicBoolean(false)

    val hub: NeloEventHub = NeloEventHub()

    /**
     * Copy-on-write list: iteration in the getters, closeCrawlers and start runs over a snapshot,
     * so it never throws ConcurrentModificationException while another thread adds crawlers.
     */
    private val crawlers: MutableList<EventCrawler> = CopyOnWriteArrayList()

    private fun sendNeloRequest(neloUrl: String, requestBody: String): Response {
        return NeloRequestFactory.create(neloUrl, requestBody).execute()
    }

    fun start(context: Context) {
        // compareAndSet lets only the first caller through; later calls return without doing
        // anything.
        if (initialized.compareAndSet(false, true)) {
            reportRemainingEvents()

            // ApplicationCrawler and FragmentCrawler need an Application context; a plain Context
            // gets neither, and getApplicationCrawler then stays null.
            if (context is Application) {
                crawlers.add(ApplicationCrawler(context))
                // FragmentCrawler is added only if the AndroidX FragmentLifecycleCallbacks class
                // is present at runtime.
                if (ReflectionUtils.isClassAvailable("androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks")) {
                    crawlers.add(FragmentCrawler(context))
                }
            }
            crawlers.add(ThreadCrawler())

            crawlers.add(NetworkCrawler(context))
            crawlers.add(FileCrawler(context))
            crawlers.add(DeviceCrawler(context))

            // Attaching happens after every crawler is in the list, so all of them register with
            // the same hub.
            crawlers.forEach {
                it.attach(hub)
            }
        }
    }

    fun reportError(
        errorCategory: NeloErrorCategory,
        th: Throwable,
        data: Map<String, String>
    ) {
        // Prefers the context held by the application crawler and falls back to ContextProvider;
        // with neither, nothing is reported.
        val context = (getApplicationCrawler()?.getContext() ?: ContextProvider.getContext())
        if (context != null) {
            val neloOptionsList = NeloOptionsProvider.getReportOptions()
            // Each event is built asynchronously and sent without waiting, so this method returns
            // before any upload finishes.
            neloOptionsList.forEach { neloOptions ->
                NeloEvent.reportError(
                    neloOptions,
                    errorCategory,
                    th,
                    data
                ).addSuccessCallback { neloEvent ->
                    if (NetworkTypeChangeDetector.networkType != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEvent(neloEvent)
                    } else {
                        NasLogger.error(logTag, "Failed to report the error log. network is unreachable.")
                    }
                }.addFailureCallback { t ->
                    logFailure("Failed to report the error log.", t)
                }
            }
        } else {
            NasLogger.i(LOG_TAG, "Failed to report the error log. context is null.")
        }
    }

    fun sendEventWithLatch(neloEvent: NeloEvent, latch: CountDownLatch) {
        sendEvent(neloEvent, latch)
    }

    fun logRemainingEventsError(exception: Exception) {
        NasLogger.error(
            LOG_TAG,
            "Failed to report the remained nelo events. " + exception.message
        )
    }

    fun logFailure(errorMessage: String, exception: Exception) {
        NasLogger.error(LOG_TAG, "$errorMessage ${exception.message}")
    }

    fun logCrashFailure(errorMessage: String, latch: CountDownLatch, exception: Exception) {
        NasLogger.error(LOG_TAG, "$errorMessage ${exception.message}")
        latch.countDown()
    }

    fun reportCrash(th: Throwable) {
        val context = (getApplicationCrawler()?.getContext() ?: ContextProvider.getContext())
        if (context != null) {
            val neloOptionsList = NeloOptionsProvider.getReportOptions()
            // Only options whose prefixes match the throwable's stack are reported; for example,
            // three options with one match give a latch count of 1.
            val hasStackOptionsList = neloOptionsList.filter { options ->
                hasStackFromPrefixes(th, options.prefixes)
            }

            // Each option counts down exactly once: when offline, on build failure via
            // logCrashFailure, or after the upload completes in handleSendResult. With no matching
            // option the count is 0 and await returns at once.
            val latch = CountDownLatch(hasStackOptionsList.size)

            hasStackOptionsList.forEach { neloOptions ->
                NeloEvent.reportCrash(context, neloOptions, th).addSuccessCallback { neloEvent ->
                    if (NetworkTypeChangeDetector.networkType != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEventWithLatch(neloEvent, latch)
                    } else {
                        NasLogger.error(logTag, "Failed to report the crash log. network is unreachable.")
                        latch.countDown()
                    }
                }.addFailureCallback { t ->
                    logCrashFailure("Failed to report the crash log.", latch, t)
                }
            }

            try {
                // Waits at most 500 ms; a false result means some uploads were still pending, and
                // nothing here cancels them.
                val result = latch.await(500L, TimeUnit.MILLISECONDS)
                if (!result) {
                    NasLogger.error(LOG_TAG, "Failed to report the crash log. timeout.")
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that await cleared, so callers further up can still
                // see it.
                Thread.currentThread().interrupt()
            }
        } else {
            NasLogger.i(LOG_TAG, "Failed to report the crash log. context is null.")
        }
    }

    object NeloLogFileGrouper {
        fun groupAndSendFiles(files: Array<File>) {
            // Error-log files are split off by their name prefix so that only a limited number of
            // them is resent, while every other file is kept.
            val (errorFiles, otherFiles) =
                files.partition { it.name.startsWith("nelo_error_log_") }

            // Error files are sorted by name in descending order and the first three are kept; for
            // example, names ending _1 to _4 keep _4, _3 and _2. The result is grouped by URL so
            // each URL gets one request.
            NeloEvent.groupByNeloUrl(
                errorFiles.sortedWith(FileNameComparator).take(3) +
                        otherFiles
            )
                .forEach { (neloUrl, neloEvents) ->
                    val requestBody = neloEvents.joinToString(prefix = "[", postfix = "]", transform = NeloEventIdFormatter)
                    sendRequest(neloUrl, requestBody, neloEvents.map {
                        it.fileName
                    })
                }
        }

        private object FileNameComparator : Comparator<File> {
            /**
             * The arguments are swapped, which sorts names in reverse lexicographic order.
             */
            override fun compare(o1: File, o2: File) = compareValues(o2.name, o1.name)
        }

        private object NeloEventIdFormatter : (NeloEvent) -> CharSequence {
            override fun invoke(neloEvent: NeloEvent): CharSequence {
                return neloEvent.requestBody
            }
        }
    }

    private fun handleSendResult(fileNames: List<String>, latch: CountDownLatch?, deferred: Deferred<*>) {
        // Success needs both a successful deferred and a Response whose raw response is
        // successful; a null or non-Response result counts as failure.
        val isSuccess = deferred.isSuccessful &&
                (deferred.result as? Response)?.rawResponse?.isSuccessful == true

        if (isSuccess) {
            fileNames.forEach { fileName ->
                if (!NeloFileUtils.deleteFile(fileName)) {
                    NasLogger.i(LOG_TAG, "Failed to delete the nelo event file. fileName: $fileName")
                }
            }
        } else {
            NasLogger.i(LOG_TAG, "Failed to report the nelo event.")
        }
        // Counted down on both outcomes so that a failed upload doesn't hold reportCrash's await
        // until the timeout.
        latch?.countDown()
    }

    fun closeCrawlers() {
        crawlers.forEach {
            // Only Closeable crawlers are closed; the list keeps all its entries.
            if (it is Closeable) {
                it.close()
            }
        }
    }

    fun getApplicationCrawler(): ApplicationCrawler? = crawlerApplication

    fun getFileCrawler(): FileCrawler? = crawlerFile

    fun getEventHub(): EventHub = hub

    fun getFragmentCrawler(): FragmentCrawler? = crawlerFragment

    fun getDeviceCrawler(): DeviceCrawler? = crawlerDevice

    fun getNetworkCrawler(): NetworkCrawler? = crawlerNetwork


    private fun <T : EventCrawler> getCrawler(clazz: Class<T>): T? {
        // Returns the first crawler of the given type, or null before start or when that crawler
        // was never added; the cast can't fail after the isInstance check.
        @Suppress("UNCHECKED_CAST") return crawlers.firstOrNull { clazz.isInstance(it) } as? T
    }

    private val crawlerApplication: ApplicationCrawler?
        get() = getCrawler(ApplicationCrawler::class.java)

    private val crawlerFragment: FragmentCrawler?
        get() = getCrawler(FragmentCrawler::class.java)

    private val crawlerDevice: DeviceCrawler?
        get() = getCrawler(DeviceCrawler::class.java)

    private val crawlerNetwork: NetworkCrawler?
        get() = getCrawler(NetworkCrawler::class.java)

    private val crawlerFile: FileCrawler?
        get() = getCrawler(FileCrawler::class.java)

    private fun reportRemainingEvents() {
        // When offline, leftover files are not read at all here.
        if (NetworkTypeChangeDetector.networkType != NetworkType.NETWORK_TYPE_OFFLINE) {
            Deferrer.submitToDefault {
                getStaleFiles()
            }.addSuccessCallback { files ->
                NeloLogFileGrouper.groupAndSendFiles(files)
            }.addFailureCallback { e: Exception ->
                logRemainingEventsError(e)
            }
        }
    }

    private fun getStaleFiles(): Array<File> {
        // 60 * 60 * 24 * 7 = 604800 seconds, passed to NeloFileUtils.getFiles.
        val yesterdayInSec = 60 * 60 * 24 * 7
        return NeloFileUtils.getFiles(yesterdayInSec)
    }

    fun sendEvent(neloEvent: NeloEvent, latch: CountDownLatch? = null) {
        // The single file name is wrapped in a list so that handleSendResult deletes this event's
        // file after a successful upload.
        val listOfNotNull = listOf(neloEvent.fileName)
        sendRequest(
            neloEvent.neloUrl,
            neloEvent.requestBody,
            listOfNotNull,
            latch
        )
    }

    private fun sendRequest(
        neloUrl: String,
        requestBody: String,
        fileNames: List<String>,
        latch: CountDownLatch? = null
    ) {
        // The network call is submitted through Deferrer.submitToDefault; the complete callback
        // runs for success and failure alike.
        Deferrer.submitToDefault {
            sendNeloRequest(neloUrl, requestBody)
        }.addCompleteCallback { deferred ->
            handleSendResult(fileNames, latch, deferred)
        }
    }
}
