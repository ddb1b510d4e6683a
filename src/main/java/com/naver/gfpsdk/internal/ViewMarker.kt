package com.naver.gfpsdk.internal

/**
 * 마커 인터페이스.
 */
internal interface ViewMarker
