package kr.co.draralia.webappalba.m.eventbus

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Exercises EventBus's send and subscribe on an Unconfined scope, so sending and delivery run on
 * the calling thread without a dispatcher to drain. setScope is called at the start of each test,
 * before subscribing. A plain string is expected to arrive as EventBusData carrying that string as
 * its action with a null pack. An Int such as 42 is expected not to reach even a subscriber of
 * Any.
 */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Test
    fun stringEventReachesSubscriberAsEventBusData() = runBlocking {
        EventBus.setScope(CoroutineScope(Dispatchers.Unconfined))
        val received = CompletableDeferred<EventBusData>()
        // The subscription runs in its own coroutine so it can be cancelled at the end. Unconfined
        // starts it at once, so it is listening before send.
        val subscriber = launch(Dispatchers.Unconfined) {
            EventBus.subscribe<EventBusData> { received.complete(it) }
        }

        EventBus.send("kr.co.draralia.webappalba.m.MOVE_TOP_HOME")

        // A bounded wait: a lost delivery fails after 2000 ms instead of hanging the test.
        val data = withTimeout(2000) { received.await() }
        assertEquals("kr.co.draralia.webappalba.m.MOVE_TOP_HOME", data.action)
        assertNull(data.pack)
        subscriber.cancel()
    }

    @Test
    fun eventOfOtherTypeIsDropped() = runBlocking {
        EventBus.setScope(CoroutineScope(Dispatchers.Unconfined))
        val received = mutableListOf<Any>()
        val subscriber = launch(Dispatchers.Unconfined) {
            EventBus.subscribe<Any> { received.add(it) }
        }

        EventBus.send(42)
        EventBus.send(EventBusData("REFRESH", null))

        // Only the EventBusData reaches the Any subscriber; the 42 is dropped.
        assertEquals(listOf<Any>(EventBusData("REFRESH", null)), received)
        subscriber.cancel()
    }
}
