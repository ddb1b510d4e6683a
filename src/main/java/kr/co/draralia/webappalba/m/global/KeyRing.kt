package kr.co.draralia.webappalba.m.global

/**
 * App 에서 사용하는 Key 와 Password 는 여기서 제어한다.
 * */
object KeyRing {

}
