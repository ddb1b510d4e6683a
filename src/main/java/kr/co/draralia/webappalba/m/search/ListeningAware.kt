/*
 * Shows a bottom sheet while listening, with two frame animations running between onStart and
 * onStop. It displays hint text from the activity-scoped SearchViewModel. When the sheet stops, it
 * reports to the constructor callback whether it was cancelled (ON_PAUSE) or just stopped
 * (ON_STOP).
 */
package kr.co.draralia.webappalba.m.search

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentSearchListeningAwareBinding
import kr.co.draralia.webappalba.m.main.BindingBaseBottomSheetDialogFragment

class ListeningAware(
    private val result: (event: Lifecycle.Event) -> Unit
) : BindingBaseBottomSheetDialogFragment<FragmentSearchListeningAwareBinding>(R.layout.fragment_search_listening_aware) {

    private val viewModel: SearchViewModel by activityViewModels()
    /**
     * This is the value handed to result in onStop. It is ON_STOP unless onCancel ran since the
     * last onStart, in which case it is ON_PAUSE.
     */
    private var lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_STOP
    /**
     * Both animations are assigned in onCreateView and used in onStart and onStop, so those calls
     * rely on the view having been created.
     */
    private lateinit var listeningLeftAnim: AnimationDrawable
    private lateinit var listeningRightAnim: AnimationDrawable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(viewModel) {
            // LiveData only delivers while this fragment is at least STARTED, which comes after
            // onCreateView has assigned binding.
            hintLiveData.observe(this@ListeningAware) {
                it?.let { binding.textView.text = it }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        lifecycleEvent = Lifecycle.Event.ON_PAUSE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_Search_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchListeningAwareBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        binding.imageView.run {
            this.setBackgroundResource(R.drawable.anim_search_voice_recognition_left)
            // The cast relies on the background resource inflating to an AnimationDrawable.
            listeningLeftAnim = this.background as AnimationDrawable
        }
        binding.imageView6.run {
            this.setBackgroundResource(R.drawable.anim_search_voice_recognition_right)
            listeningRightAnim = this.background as AnimationDrawable
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Resetting here keeps a cancel from an earlier showing from carrying into the next stop.
        lifecycleEvent = Lifecycle.Event.ON_STOP
        listeningLeftAnim.start()
        listeningRightAnim.start()
    }

    override fun onStop() {
        super.onStop()
        listeningLeftAnim.stop()
        listeningRightAnim.stop()
        // Example: a back press cancels, so onCancel sets ON_PAUSE and this call reports ON_PAUSE.
        // A plain dismiss skips onCancel and reports ON_STOP.
        result(lifecycleEvent)
    }
}
