package kr.co.draralia.webappalba.m.common

/**
 * Makes m and o public; T : Any keeps the arguments non-null.
 */
class NonNullMutableLiveData<T : Any>(value: T) : NonNullLiveData<T>(value) {
    public override fun m(value: T) = super.m(value)
    public override fun o(value: T) = super.o(value)
}
