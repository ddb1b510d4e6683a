// Stand-in for the Kakao SDK's ClientError (com.kakao.sdk.common.model), which no registry serves: a sign-in failure
// on the device, with its cause.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, message: String? = null) : RuntimeException(message ?: reason.name)
