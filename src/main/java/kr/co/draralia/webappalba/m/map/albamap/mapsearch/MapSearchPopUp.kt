/*
 * Shows a full-screen search dialog over the map. Construction builds the dialog, inflates a
 * layout bound to the shared map view model, wires the search field and shows the dialog. It then
 * fetches the two child fragments hosted in that layout and starts a recommended-keyword request
 * for the given position. Typed text drives the auto-complete fragment, and a non-empty keyword
 * published on the recommendation fragment's view model is copied into the map view model and
 * closes the popup. Closing removes both fragments and dismisses the dialog, and the dismiss
 * listener relies on recomFragment and both observers having been assigned later in init.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.databinding.MapSearchPopMainLayoutBinding
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * The touch listener on the search field never calls performClick, hence the suppression; the
 * class implements the click listener so the back and clear icons share onClick.
 */
@SuppressLint("ClickableViewAccessibility")
class MapSearchPopUp(
    private val activity: Activity,
    private val latLng: LatLng,
    private val mapViewModel: MapViewModel
) : View.OnClickListener {

    private lateinit var binding: MapSearchPopMainLayoutBinding
    private lateinit var dialog: Dialog

    /**
     * Both are assigned from the layout's fragment containers only after the layout becomes the
     * dialog content.
     */
    private lateinit var recomFragment: RecomAndSavedKeywordFragment
    private lateinit var autoCompleteFragment: AutoCompleteFragment

    /**
     * Kept as fields so the dismiss listener can remove exactly the instances that were
     * registered.
     */
    private lateinit var keywordObserver: Observer<Any?>
    private lateinit var hasTextObserver: Observer<Any?>

    init {
        DLog.d("TEST", "activity : " + activity)
        AlbaTracker.getInstance().trackObjectType(this)
        dialog=Dialog(activity, R.style.Theme_WebappAlba_FullScreenDialog)
        dialog.window?.let{
            val statusBarColor= UIUtil.getColorOrDefault(activity, R.color.colorPrimary)

            // From API 35 the status bar colour is drawn by the decor view itself, padded below the status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                // The listener returns the insets unchanged, so child views still receive them.
                it.decorView.setOnApplyWindowInsetsListener { view, insets ->
                    val statusBars = insets.getInsets(android.view.WindowInsets.Type.statusBars())
                    view.setBackgroundColor(statusBarColor)
                    view.setPadding(0, statusBars.top, 0, 0)

                    insets
                }
            else
                it.setStatusBarColor(statusBarColor)

        }
        // No parent is given because the root is handed to the dialog as its content.
        binding=activity.inflateBinding(R.layout.map_search_pop_main_layout, null)
        binding.setViewModel(mapViewModel)
        // Without a lifecycle owner the LiveData-backed bindings do not update, so a
        // non-LifecycleOwner activity gets static bindings.
        if(activity is LifecycleOwner) binding.lifecycleOwner=activity

        binding.laySearch.ivBack.setOnClickListener(this)
        binding.laySearch.ivClear.setOnClickListener(this)

        setupSearchInput()

        dialog.setContentView(binding.root)
        dialog.show()

        dialog.setOnKeyListener(object:DialogInterface.OnKeyListener{
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning false after closing still lets the dialog process the key itself.
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    closePopUp()
                }
                return false
            }
        })

        dialog.setOnDismissListener {
            AlbaTracker.getInstance().resendPageView()
            recomFragment.viewModel.keyword.removeObserver(keywordObserver)
            recomFragment.viewModel.hasText.removeObserver(hasTextObserver)
        }

        recomFragment=binding.popupFramelayoutContainer.getFragment()
        autoCompleteFragment=binding.fragmentTopContainer.getFragment()
        // The view model is activity-scoped, so a keyword left from an earlier popup would reach
        // the new observer at once and close it; the observer ignores the empty string.
        recomFragment.viewModel.keyword.value = ""
        recomFragment.requestRecommendedKeywords(latLng)
        observeViewModel()

    }


    /**
     * Resets reloadFlag, removes both fragments in one transaction and dismisses; runCatching
     * swallows any exception, and a throw in an earlier step skips the dismiss.
     */
    private fun closePopUp(){
        kotlin.runCatching {
            mapViewModel.reloadFlag.value = false
            val manager=recomFragment.parentFragmentManager
            val trans=manager.beginTransaction()
            trans.remove(recomFragment)
            // commit schedules the removal rather than running it immediately.
            trans.remove(autoCompleteFragment).commit()

            if(dialog!=null&&dialog.isShowing) dialog.dismiss()
        }
    }


    private fun setupSearchInput() {
        val input = binding.laySearch.searchEditview

        val inputSizeCheck= InPutSizeCheck()

        // Applies the helper's limit of 30 to the field.
        inputSizeCheck.attachByteLimit(30, input)
        // Returning false leaves focus and cursor handling to the field.
        input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val prevText = input.text.toString().trim()

                if (prevText.length == 0) {
                    AppUtils.setPairedCornerBackground(6f,6f,"#ffffff","#3396fe",1f,v)
                }
            }
            return@setOnTouchListener false
        }

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Typing "a" shows the clear icon, hides the voice icon, sets reloadFlag true and
            // searches; erasing back to "" reverses all three and searches nothing.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    binding.laySearch.ivClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    binding.laySearch.ivVoice.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE

                    mapViewModel.reloadFlag.value = text.length>0

                    if (text.isNotEmpty()) {
                        // A coordinate of exactly 0.0 ends the handler before the auto-complete
                        // search, matching the guard in requestRecommendedKeywords.
                        if(latLng.latitude == 0.0) return
                        if(latLng.longitude == 0.0) return
                        autoCompleteFragment.searchKeyword(text.toString(), latLng)
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Every editor action only hides the keyboard and is reported as handled, so no search is
        // submitted from the keyboard.
        input.setOnEditorActionListener { _, _, _ ->
            InPutSizeCheck.hideKeyboard(activity, input)
            true
        }
    }

    private fun observeViewModel() {

        // The observers are tied to the activity's lifecycle and are removed when the dialog is dismissed.
        keywordObserver = Observer {
            if (it == null) return@Observer
            // The keyword value must be a String or this cast throws.
            val keyword = it as String
            if (keyword.length > 0) {
                mapViewModel.keyword.value = keyword
                closePopUp()
            }
        }
        // The owner is the activity, not the fragment.
        recomFragment.viewModel.keyword.observe(recomFragment.requireActivity(), keywordObserver)

        hasTextObserver = Observer {
            if (it == null) return@Observer
            // Only true hides the keyboard; false changes nothing.
            if (it as Boolean) InPutSizeCheck.hideKeyboard(activity, binding.laySearch.searchEditview)
        }
        recomFragment.viewModel.hasText.observe(recomFragment.requireActivity(), hasTextObserver)
    }


    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        val id=v?.id?:return
        when(id){
            R.id.iv_clear->{
                val input=binding.laySearch.searchEditview
                // Clearing goes through the TextWatcher, so icons and reloadFlag update as if the
                // user had erased the text.
                if(input.text.toString().length>0)input.setText("")
            }

            R.id.iv_back->{
                closePopUp()
            }
        }
    }
}
