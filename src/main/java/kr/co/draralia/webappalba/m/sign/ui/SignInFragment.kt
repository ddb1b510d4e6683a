package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignInLayoutBinding

/**
 * The ID and password sign-in screen (person, company and brand) with the social buttons. The
 * layout binds its fields and buttons to the shared SignViewModel; a sign-in request goes to the
 * activity through the view model's urlEvent.
 */
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment<SignInLayoutBinding>(R.layout.sign_in_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(snsViewModel)
        // The brand list feeds the brand picker of the company sign-in.
        snsViewModel.fetchBrands()
    }
}
