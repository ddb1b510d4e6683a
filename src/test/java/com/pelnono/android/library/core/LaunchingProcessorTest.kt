/*
 * Runs LaunchingProcessor against a MockWebServer with two task objects, each naming its own path
 * and a ResponseStep answer. The processor gets the Launcher, the task class names in order, and
 * NoParams. The test's launchNext sends the first task, and each later task goes out only when
 * Launcher.success or fail records the answer and calls launchNext again. The test expects the
 * completion listener to count down the latch after both answers, and the server to see the two
 * paths in order.
 */
package com.pelnono.android.library.core

import com.pelnono.android.library.core.annotation.HttpInfo
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.response.Response
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launch queue sends its tasks one after another, each after the owner took the previous answer. */
@RunWith(RobolectricTestRunner::class)
class LaunchingProcessorTest {

    /**
     * Serves both as the params class each task names and as the params instance given to the
     * processor.
     */
    object NoParams

    /**
     * step is filled from the field of the same name in each JSON answer, "first" and then
     * "second".
     */
    @ResponseFields
    class ResponseStep : Response() {
        var step = ""
    }

    @HttpInfo
    object FirstTask {
        @JvmField var url: String = ""
        @JvmField val params: String = NoParams::class.java.name
        @JvmField val response: String = ResponseStep::class.java.name
    }

    @HttpInfo
    object SecondTask {
        @JvmField var url: String = ""
        @JvmField val params: String = NoParams::class.java.name
        @JvmField val response: String = ResponseStep::class.java.name
    }

    /** Plays the launcher: takes each answer in success and asks for the next task. */
    class Launcher {
        val steps = mutableListOf<String>()
        val done = CountDownLatch(1)
        /**
         * Set right after the processor is built, because the processor takes this Launcher in its
         * constructor and each of them needs the other.
         */
        lateinit var processor: LaunchingProcessor<Launcher>

        /**
         * Calling launchNext here is what moves the queue on; without it the second task would
         * never be sent.
         */
        fun success(response: Response) {
            steps.add((response as ResponseStep).step)
            processor.launchNext()
        }

        /**
         * A failed task records "fail" and still advances, so it does not stop the tasks after it.
         */
        fun fail(response: Response) {
            steps.add("fail")
            processor.launchNext()
        }
    }

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun runsTheTasksInOrderThenReportsCompletion() {
        server.enqueue(MockResponse().setBody("""{"step":"first"}"""))
        server.enqueue(MockResponse().setBody("""{"step":"second"}"""))
        // The server has to be started before url() is read, and Core and ApiProvider are set up
        // before any task is sent.
        server.start()
        Core.setup(RuntimeEnvironment.getApplication(), "ALBA")
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        FirstTask.url = server.url("/first.asp").toString()
        SecondTask.url = server.url("/second.asp").toString()

        val launcher = Launcher()
        launcher.processor = LaunchingProcessor(launcher, arrayOf(FirstTask::class.java.name, SecondTask::class.java.name), NoParams)
        launcher.processor.setOnCompletedListener(object : LaunchingProcessor.OnCompletedListener {
            override fun onCompleted() = launcher.done.countDown()
        })
        launcher.processor.launchNext()

        assertTrue(launcher.done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("first", "second"), launcher.steps)
        // takeRequest returns requests in arrival order, so these paths confirm the first task
        // went out before the second.
        assertEquals("/first.asp", server.takeRequest().path)
        assertEquals("/second.asp", server.takeRequest().path)
    }
}
