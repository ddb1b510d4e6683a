package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.sign.SSOLogin
import kr.co.draralia.webappalba.m.sign.social.Login
import kr.co.draralia.webappalba.m.sign.social.Social

/**
 * Base of the sign screens that carry the social sign-in buttons. A social button's click reaches
 * the shared SignViewModel, which notifies the button's id; the provider for that id is created
 * through SSOLogin.createLogin on the hosting activity, which receives the provider's result.
 */
abstract class AbsSNSFragment<T : ViewDataBinding>(@LayoutRes layoutResId: Int) : BindingBaseFragment<T>(layoutResId) {

    protected val snsViewModel by activityViewModels<SignViewModel>()

    private var login: Login? = null

    private val snsCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val sns = when (propertyId) {
                R.id.btn_kakao -> Login.TYPE.KAKAO
                R.id.btn_naver -> Login.TYPE.NAVER
                R.id.btn_facebook -> Login.TYPE.FACEBOOK
                else -> return
            }
            login = SSOLogin.createLogin(requireActivity(), sns.name)?.also { it.login() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        snsViewModel.addOnPropertyChangedCallback(snsCallback)
    }

    override fun onDestroyView() {
        snsViewModel.removeOnPropertyChangedCallback(snsCallback)
        (login as? Social)?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Runs the view model's click handling for the view with the given id, as a tap on it does.
     */
    protected fun navigateTo(viewModel: SignViewModel, id: Int) {
        view?.findViewById<View>(id)?.let { viewModel.onClick(it) }
    }
}
