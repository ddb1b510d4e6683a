package kr.co.draralia.webappalba.m.net

import kotlinx.coroutines.flow.Flow

/** 네트워크 연결 상태를 관찰하는 인터페이스 */
interface ConnectivityObserver {
    /**
     * 연결 상태 변화를 관찰하는 Flow
     * @return true = 연결됨, false = 연결 안됨
     */
    fun observe(): Flow<Boolean>
}
