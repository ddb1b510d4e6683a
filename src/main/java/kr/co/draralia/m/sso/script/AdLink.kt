package kr.co.draralia.m.sso.script

/**
 * <pre>
 * 광고ID 연결 관련
 * </pre>
 */
interface AdLink {
}
