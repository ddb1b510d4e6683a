package com.naver.gfpsdk.internal

/**
 * [ViewMarker]의 기본 구현.
 *
 * 이 클래스를 상속하면 [ViewMarker]의 메서드를 구현하지 않아도 기본 동작이 적용된다.
 */
open class DefaultImplementation : ViewMarker
