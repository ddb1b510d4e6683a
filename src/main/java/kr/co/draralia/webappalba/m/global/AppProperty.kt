package kr.co.draralia.webappalba.m.global

/**
 * App 에서 사용하는 변수들
 * */
object AppProperty {

}
