/*
 * Limits an EditText to a byte count measured in EUC-KR and reports the current count to a
 * listener; static helpers show or hide the soft keyboard. onTextChanged records where the latest
 * edit began and how many characters it replaced and added. afterTextChanged uses those fields to
 * cut the excess. The fields and maxByteSize are shared by every view attached through one
 * instance, so each instance fits one field.
 */
package kr.co.draralia.webappalba.m.common

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class InPutSizeCheck {

    private var maxByteSize: Int = 0
    private var changeStart: Int = 0
    private var replacedCount: Int = 0
    private var newCount: Int = 0
    private var prevLength: Int = 0

    private var wordChangedListener: InputWordChangedListener? = null

    companion object {
        fun showKeyboard(context: Context, editText: EditText?) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(editText, 0)
        }

        fun hideKeyboard(context: Context, editText: EditText?) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
    }

    fun setWordChangedListener(listener: InputWordChangedListener?) {
        wordChangedListener = listener
    }

    fun attachByteLimit(size: Int, view: EditText) {
        maxByteSize = size
        view.setRawInputType(view.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // The check runs only when the edit added at least as many characters as it
                    // replaced, and then only the net added ones are removed. Replacing 1
                    // character with 3 at index 5 deletes indices 6 and 7 and keeps the one at 5.
                    // Any encoding failure clears the text.
                    if (s.toString().toByteArray(charset("EUC-KR")).size > maxByteSize && replacedCount <= newCount) {
                        s.delete(changeStart + replacedCount, changeStart + newCount)
                    }
                } catch (e: Throwable) {
                    s.clear()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                prevLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changeStart = start
                replacedCount = before
                newCount = count

                if (view.isFocusable) {
                    try {
                        var counts = view.text.toString().toByteArray(charset("EUC-KR")).size
                        // A field that was empty and goes over the limit in one edit, such as a
                        // paste, is emptied instead.
                        if (prevLength == 0 && counts > maxByteSize) {
                            view.setText("")
                            counts = view.text.toString().toByteArray(charset("EUC-KR")).size
                        }
                        wordChangedListener?.onByteLengthChanged(counts)
                    } catch (ignore: Throwable) {
                    }
                }
            }
        })
    }

    fun interface InputWordChangedListener {
        fun onByteLengthChanged(length: Int)
    }
}
