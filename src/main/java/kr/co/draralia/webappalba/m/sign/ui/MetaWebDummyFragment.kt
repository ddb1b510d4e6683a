/*
 * Shows a data-bound screen tied to snsViewModel and, once its view exists, passes snsViewModel
 * and the btn_facebook id to navigateTo without waiting for user input.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignMetaDummyLayoutBinding
import kr.co.draralia.webappalba.m.databinding.SignMetaWebDummyFragmentLayoutBinding

@AndroidEntryPoint
class MetaWebDummyFragment : Hilt_MetaWebDummyFragment<SignMetaWebDummyFragmentLayoutBinding>(R.layout.sign_meta_web_dummy_fragment_layout) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the returned root to the container;
        // only this layout's root is returned, so it is the view the fragment shows.
        val binding = SignMetaDummyLayoutBinding.inflate(inflater, container, false)
        binding.setViewModel(snsViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forwards to the target destination once the view exists
        viewLifecycleOwner.lifecycleScope.launch {
            // Running in the view lifecycle scope cancels the call if the view is destroyed before
            // it completes.
            navigateTo(snsViewModel, R.id.btn_facebook)
        }
    }

}
