/*
 * Image with a drawable, URI, scale and size; required width and height default to the actual
 * dimensions.
 */
package com.naver.gfpsdk

import android.graphics.drawable.Drawable
import android.net.Uri

public open class ResolvedImage(
    public override val drawable: Drawable?,
    public val uri: Uri,
    public val scale: Double,
    public val width: Int,
    public val height: Int,
    public val requiredWidth: Int = width,
    public val requiredHeight: Int = height,
) : Image
