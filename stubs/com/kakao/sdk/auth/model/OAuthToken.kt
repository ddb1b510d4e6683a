// Stand-in for the Kakao SDK's sign-in token, which no registry serves. The stand-in sign-in never succeeds, so
// none is ever issued; the type is what the sign-in callbacks carry.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
