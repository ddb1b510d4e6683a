// Stand-in for the Kakao SDK's ClientErrorCause (com.kakao.sdk.common.model), which no registry serves: why a
// sign-in request failed on the device.
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    /** The user left the sign-in without finishing it. */
    Cancelled,

    /** There is no signed-in session to act on. */
    TokenNotFound,
}
