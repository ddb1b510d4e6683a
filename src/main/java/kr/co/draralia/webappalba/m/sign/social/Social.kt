package kr.co.draralia.webappalba.m.sign.social

/**
 * A social sign-in provider's own steps: reading the profile once signed in, and letting go of the
 * provider when its owner is gone.
 */
interface Social {
    fun fetchProfile(obj: Any? = null)

    fun onDestroy() {}
}
