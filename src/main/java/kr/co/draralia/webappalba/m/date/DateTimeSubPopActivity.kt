/*
 * Hosts a bottom popup that shows either the calendar or the time picker fragment, depending on
 * the request passed in by intent. The "options" extra is parsed into a WebSubDateViewModel, and a
 * custom FragmentFactory hands it to whichever fragment is created. The "action" extra picks both
 * the fragment and the title. The dark dim behind the popup is applied once the enter animation
 * completes. It is cleared before closing, whether through the close icon, a back press or a date
 * pick in CalendarFragment.
 */
package kr.co.draralia.webappalba.m.date

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityDateTimeSubPopLayoutBinding
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.webkit.WebSubDateViewModel

class DateTimeSubPopActivity : BindingBaseActivity<ActivityDateTimeSubPopLayoutBinding>(R.layout.activity_date_time_sub_pop_layout), View.OnClickListener {

    /**
     * Kept here, while the fragments receive the model through the factory.
     */
    private var viewModel : WebSubDateViewModel? = null


    private fun setupViews(action : String){
        // Only OPENAPP_DATE selects the date title. Any other non-empty action selects the time
        // title.
        binding.titleText.text = if(action == "OPENAPP_DATE") "날짜 선택" else "시간 선택"
        val radius = DPIUtil.dpToPx(24f)
        // Only the top two corners are rounded, using a 24dp radius converted to pixels.
        val shpae = ShapeAppearanceModel.builder().setTopLeftCorner(CornerFamily.ROUNDED, radius).setTopRightCorner(CornerFamily.ROUNDED, radius).build()
        binding.bodyLayout.background = MaterialShapeDrawable(shpae).apply {
            setFillColor(ColorStateList.valueOf(Color.parseColor("#ffffff")))
        }
        binding.closeIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.closeIcon -> {
                clearDim()
                finish()
            }
        }
    }

    fun clearDim(){
        binding.contentFrame.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val config = intent?.getStringExtra("options") ?: ""
        // Missing or unparseable options fall back to a default model, so the factory gets an
        // instance rather than null.
        val data = config.fromJson(WebSubDateViewModel::class.java) ?: WebSubDateViewModel()
        viewModel = data
        val factory = DateTimeFragmentFactory(data)
        // The factory must be set before super.onCreate, because the fragment manager recreates
        // saved fragments there. Both fragments take a constructor argument that the default
        // factory cannot supply.
        supportFragmentManager.fragmentFactory = factory
        super.onCreate(savedInstanceState)
        val action = intent?.getStringExtra("action") ?: ""
        // Without an action, no fragment is added and the views stay as inflated.
        if(action.isEmpty()) return
        // Lets content draw behind the system bars: on API 30 and above through
        // setDecorFitsSystemWindows, on older versions through layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        setStatusBarColor(Color.TRANSPARENT)
        setupViews(action)
        try{
            val className = if(action == "OPENAPP_DATE") CalendarFragment::class.java.name else TimePickerFragment::class.java.name
            // Goes through the factory so the chosen fragment gets the parsed model. The fragment
            // is tagged with its simple class name.
            val frag = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            supportFragmentManager.beginTransaction()
                .replace(binding.footerFrame.id, frag, frag.javaClass.simpleName)
                .commit()
        }catch (e: Exception) {
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // 40% black dim behind the popup
        binding.contentFrame.setBackgroundColor(0x66000000)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // orientation requests are ignored on Android 8.0 and 8.1
        if (Build.VERSION.SDK_INT in 26..27) return
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun finishPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.nothing, R.anim.slide_down)
    }
    override fun startPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.slide_in_up, R.anim.nothing)
    }
    override fun onBackPressed() {
        clearDim()
        super.onBackPressedCompat()
    }
    /**
     * Builds the two picker fragments with the shared model. Any other class name uses the default
     * reflective creation.
     */
    class DateTimeFragmentFactory(private val optionsData: WebSubDateViewModel) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return if (className == CalendarFragment::class.java.name) CalendarFragment(optionsData)
            else if(className == TimePickerFragment::class.java.name) TimePickerFragment(optionsData)
            else super.instantiate(classLoader, className)
        }
    }
}
