package kr.co.draralia.webappalba.m.di

import javax.inject.Qualifier

/**
 * 어노테이션 클래스로 네트워크 백그라운드 CoroutineDispatcher 의존성을 주입합니다.
 * @Qualifier 어노테이션으로 표시되어 Hilt가 Dispatchers.IO Dispatcher 인스턴스를 정확히 선택할 수 있게 합니다.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
