package kr.co.draralia.webappalba.m.drawers.biz

import coil3.compose.AsyncImagePainter

// 이미지 로드 실패 시 stacktrace 출력
internal object ImageErrorLogger : (AsyncImagePainter.State.Error) -> Unit {
    /**
     * Only prints; nothing is rethrown or shown to the user.
     */
    override fun invoke(state: AsyncImagePainter.State.Error) {
        state.result.throwable.printStackTrace()
    }
}
