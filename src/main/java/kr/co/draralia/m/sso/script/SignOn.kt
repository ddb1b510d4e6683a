package kr.co.draralia.m.sso.script

import android.webkit.JavascriptInterface

/**
 * <pre>
 * 로그인 정보 연동 Interface
 * - 각각의 js Interface액션 기능은 각 프로젝트 성격에 따라
 * - 구현하는 곳에서 직접 구현하도록 한다.
 * </pre>
 */
interface SignOn {

    /**
     * [구현 필요]
     * App실행시 최초 저장정보를 가져오기 위한 스크립트
     */
    @JavascriptInterface
    fun getSettings(): String

    /**
     * [구현 필요]
     * Domain@@name@@data형식의 데이터를 App Setting값으로 설정하는 스크립트
     */
    @JavascriptInterface
    fun setSettings(value: String)

    /**
     * [구현 필요]
     * App Push 관련 Toast 호출시 사용한다.
     */
    @JavascriptInterface
    fun showToast(message: String)

    /**
     * [구현 필요]
     * 간편로그인 서비스 로그인 처리 성공
     */
    @JavascriptInterface
    fun success()

    /**
     * [구현 필요]
     * SignOn prefix를 가진 정보를 key=value구분자 \n으로 나열된 문자열로 반환한다.
     * @param prefix 회원계정 prefix (linkon_kakao, naver등)
     * @param order $계정,$AES256 복호화
     */
    @JavascriptInterface
    fun get(prefix: String, order: String): String

    /**
     * [구현 필요]
     * SignOn prefix를 가진 모든 정보를 key=value구분자 \n으로 나열된 문자열로 반환한다.
     */
    @JavascriptInterface
    fun getAll(): String

    /**
     * [구현 필요]
     * 간편로그인 처리에 대한 데이터를 저장한다.
     * @param name 회원계정 prefix (linkon_kakao, naver등)
     * @param token 회원계정
     */
    @JavascriptInterface
    fun put(name: String, token: String): Boolean

    /**
     * [구현 필요]
     * 랜딩 Log Type(I:설치 / W:웹 / N:Smart/인덱스 앱푸시)
     * @param name 회원계정 prefix (linkon_kakao, naver등)
     * @param [signature] 값을 처리할경우 N(smart/인덱스 앱푸시) 일때
     */
    @JavascriptInterface
    fun putSignature(name: String, signature: String): Boolean

    /**
     * [구현 필요]
     * 간편로그인 서비스를 해지한다.
     * @param name 회원계정 prefix (linkon_kakao, naver등)
     */
    @JavascriptInterface
    fun remove(name: String): Boolean

    /**
     * [구현 필요]
     * 저장되어 있는 모든 간편로그인 계정정보를 삭제한다.
     */
    @JavascriptInterface
    fun removeAll(): Boolean

    /**
     * [구현 필요]
     * 저장되어 있는 Type별 모든 간편로그인 계정정보를 삭제한다.
     * @param userType 계정 type
     */
    @JavascriptInterface
    fun removeAll(userType: String): Boolean

    /**
     * [구현 필요]
     * 랜딩 이력 삭제
     */
    @JavascriptInterface
    fun removeSignature(): Boolean

    /**
     * [구현 필요]
     * 로그인 처리 성공
     * @param keep 로그인 유지 값
     */
    @JavascriptInterface
    fun signIn(name: String, keep: String): Boolean

    /**
     * [구현 필요]
     * 로그아웃 처리
     */
    @JavascriptInterface
    fun signOut(): Boolean

    /**
     * [구현 필요]
     * Store 로그인 처리 성공
     * @param name 계정 type
     * @param keep 로그인 유지 값
     */
    @JavascriptInterface
    fun storeSignIn(name: String, keep: String): Boolean

    /**
     * [구현 필요]
     * 브랜드 로그인 처리
     * @param providerCd provider 코드
     * @param storeCd store 코드
     * @param keep 로그인 유지 값
     */
    @JavascriptInterface
    fun brandSignIn(providerCd: String, storeCd: String, keep: String): Boolean

    /**
     * [구현 필요]
     * Meta 로그인으로 로그인 처리
     */
    @JavascriptInterface
    fun metaSignIn()

    /**
     * [구현 필요]
     * Meta 로그인 실패시 호출
     */
    @JavascriptInterface
    fun fail()

    /**
     * [구현 필요]
     * 계정 존재 여부 확인
     */
    @JavascriptInterface
    fun isExist(account: String): Boolean

    /**
     * [구현 필요]
     * Native App에 저장된 회원정보DB 업데이트
     */
    @JavascriptInterface
    fun finish()

    companion object {
    }
}
