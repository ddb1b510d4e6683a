package kr.co.draralia.webappalba.m.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.draralia.webappalba.m.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each layout is inflated and handed to its binding class the way the mapper does it
 * (`new XBindingImpl(component, root)` once the root tag matches), then a variable is bound.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun listItemBindsItsVariableToTheViews() {
        val root = inflater.inflate(R.layout.push_set_smart_item_layout, null, false)
        assertEquals("layout/push_set_smart_item_layout_0", root.tag)
        val binding = PushSetSmartItemLayoutBindingImpl(null, root)

        binding.setExpanded(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.detailLayout.visibility)

        assertTrue(binding.setVariable(6, false))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.detailLayout.visibility)
    }

    @Test
    fun activityLayoutBindsItsIncludedLayouts() {
        val root = inflater.inflate(R.layout.activity_push_center, null, false)
        val binding = ActivityPushCenterBindingImpl(null, root)

        assertSame(root, binding.constraintLayout)
        assertNotNull(binding.contentFrame)
        assertNotNull(binding.frameLayout)
        // the included view-binding layouts are found by their include ids
        assertEquals(R.id.window_label, binding.windowLabel.root.id)
        assertSame(binding.refreshLayout.retryButton, root.findViewById<View>(R.id.retry_button))
    }

    @Test
    fun chatMessageSitsInTheConstraintLayoutTheAdapterReshapes() {
        val root = inflater.inflate(R.layout.chat_list_item, null, false)
        val binding = ChatListItemBindingImpl(null, root)

        assertTrue(binding.message.layoutParams is ConstraintLayout.LayoutParams)
        assertSame(binding.rootLayout, binding.message.parent)
        binding.message.text = "안녕하세요"
        assertEquals("안녕하세요", (root.findViewById<View>(R.id.message) as android.widget.TextView).text.toString())
    }
}
