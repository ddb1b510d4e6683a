package kr.co.draralia.webappalba.m.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The TextView the job-detail layouts declare for the title and the job kinds; its callers set
 * plain text only.
 */
class CTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
