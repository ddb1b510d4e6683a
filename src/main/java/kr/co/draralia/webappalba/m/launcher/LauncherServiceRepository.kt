package kr.co.draralia.webappalba.m.launcher

import android.graphics.Bitmap

/**
 * 런처 관련 데이터 접근 계층.
 */
interface LauncherServiceRepository {
    val backgroundColor: Int
    /**
     * Nullable, so callers must handle a missing image.
     */
    val image: Bitmap?

    /** CID를 등록합니다. */
    suspend fun registerCid(): Result<ResponsePack<List<ResponseCidData>>?>

    /** 런처 관련 설정을 가져옵니다. */
    suspend fun fetchConfig(): ResponsePack<ResponseLauncher?>?

    /** 이미지 등록이 필요한 상태인지 확인합니다. */
    fun needsRegistration(): Boolean

    /** 배경 이미지를 가져옵니다. */
    suspend fun fetchImage(): ResponsePack<ByteArray?>?
}
