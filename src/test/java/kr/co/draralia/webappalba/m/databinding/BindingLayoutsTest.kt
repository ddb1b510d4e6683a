/*
 * Inflates four layouts and checks their generated bindings. A list item's expanded state is bound
 * and rebound. An activity layout exposes its include ids. A chat item is built directly by its
 * Impl constructor, and a web home layout keeps its view ids.
 */
package kr.co.draralia.webappalba.m.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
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
 * Each layout is inflated through DataBindingUtil, which hands it to its binding class through the
 * app's DataBinderMapperImpl (by the root tag), then a variable is bound.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun listItemBindsItsVariableToTheViews() {
        val binding = DataBindingUtil.inflate<PushSetSmartItemLayoutBinding>(inflater, R.layout.push_set_smart_item_layout, null, false)
        // Shows the mapper returned the generated implementation, not another binding class.
        assertTrue(binding is PushSetSmartItemLayoutBindingImpl)

        // Bindings apply only on executePendingBindings, so it follows every variable change.
        binding.setExpanded(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.detailLayout.visibility)

        // setVariable takes a numeric variable id and returns true when this binding accepts it.
        // After false is set, the detail layout is GONE.
        assertTrue(binding.setVariable(6, false))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.detailLayout.visibility)
    }

    @Test
    fun activityLayoutBindsItsIncludedLayouts() {
        val binding = DataBindingUtil.inflate<ActivityPushCenterBinding>(inflater, R.layout.activity_push_center, null, false)
        val root = binding.root

        // The root view is itself the constraintLayout field.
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
        // Built from an already inflated root with a null binding component, skipping
        // DataBindingUtil.
        val binding = ChatListItemBindingImpl(null, root)

        assertTrue(binding.message.layoutParams is ConstraintLayout.LayoutParams)
        // The message's direct parent must be rootLayout for its ConstraintLayout params to apply.
        assertSame(binding.rootLayout, binding.message.parent)
        binding.message.text = "안녕하세요"
        // Text set through the binding shows on the same view found by id.
        assertEquals("안녕하세요", (root.findViewById<View>(R.id.message) as android.widget.TextView).text.toString())
    }

    @Test
    fun webEmployerHomeHoldsItsMenuBackAndTitleUnderTheIdsItsScreenClicks() {
        val binding = DataBindingUtil.inflate<ActivityWebBizHomeBinding>(inflater, R.layout.activity_web_biz_home, null, false)

        // Each field must carry the id the screen's click handling uses.
        assertEquals(R.id.menuButton, binding.menuButton.id)
        assertEquals(R.id.backButton, binding.backButton.id)
        assertEquals(R.id.titleText, binding.titleText.id)
    }
}
