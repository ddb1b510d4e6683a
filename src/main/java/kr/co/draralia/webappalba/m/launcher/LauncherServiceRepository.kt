package kr.co.draralia.webappalba.m.launcher

import android.graphics.Bitmap

/**
 * 런처 관련 데이터 접근 계층.
 */
interface LauncherServiceRepository {
    fun getBackgroundColor(): Int
    /**
     * Nullable, so callers must handle a missing image.
     */
    fun getImage(): Bitmap?

    /** CID를 등록합니다. */
    suspend fun <T> fetchCID(): Result<T>

    /** 런처 관련 설정(스플래시 이미지)을 가져옵니다. */
    suspend fun fetchSplash()

    /** 최초 실행 등록이 필요한 상태인지 확인합니다. */
    fun needsRegistration(): Boolean

    /** 최초 실행을 등록합니다. */
    suspend fun fetchFirstRun()
}
