package kr.co.draralia.webappalba.m.common

/**
 * Makes postValue and setValue public; T : Any keeps the arguments non-null.
 */
class NonNullMutableLiveData<T : Any>(value: T) : NonNullLiveData<T>(value) {
    public override fun postValue(value: T) = super.postValue(value)
    public override fun setValue(value: T) = super.setValue(value)
}
