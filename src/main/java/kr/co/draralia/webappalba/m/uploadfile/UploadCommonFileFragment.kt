/*
 * Lets the user pick one text or application document, copies it into a private "upload" folder
 * under its display name, and passes the copy's path to the host activity to upload. When the view
 * is created the fragment registers a result launcher and opens the system document picker at
 * once. The launcher callback splits the picked name into a base and an extension, and falls back
 * to the MIME type for the extension. Copying and uploading happen only when the host is
 * UploadFileActivity, whose getUploadFile and startUpload it calls. A cancelled pick or a nameless
 * document finishes the host; a failed copy shows a toast and then finishes it.
 */
package kr.co.draralia.webappalba.m.uploadfile

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.pelnono.android.library.core.utils.DLog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentCommonUploadFileLayoutBinding
import kr.co.draralia.webappalba.m.widget.AppToast

class UploadCommonFileFragment : BindingBaseFragment<FragmentCommonUploadFileLayoutBinding>(R.layout.fragment_common_upload_file_layout) {

    /**
     * Null when the host is some other activity; in that case a picked file is neither copied nor
     * uploaded.
     */
    private var uploadActivity: UploadFileActivity? = null
    /**
     * Set by registerResultLauncher; openFilePicker does nothing while it is still null.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the picker callback so a result that arrives late does not reach a destroyed
        // fragment.
        activityLauncher?.unregister()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uploadActivity = activity as? UploadFileActivity
        // Must run before openFilePicker, which launches only through a launcher that has already
        // been registered.
        registerResultLauncher()
        openFilePicker()
    }

    /**
     * 업로드 할 파일을 선택하는 문서 선택기를 연다.
     */
    private fun openFilePicker() {
        activityLauncher?.let {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard lets every type through, and the extra below then narrows the
                // picker to text and application types.
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES,
                    arrayOf("text/*","application/*")
                )
            }
            it.launch(intent)
        }
    }

    /**
     * Uri에서 displayName을 가져온다
     */
    private fun getDisplayName(uri: Uri): String? {
        // Stays null for a non-content URI, a detached fragment, an empty cursor or a missing
        // DISPLAY_NAME column.
        var displayName: String? = null
        activity?.let { activity ->
            if(uri.scheme?.startsWith("content") == true) {
                val cursor = activity.contentResolver.query( uri, null, null, null, null )

                // Any cursor error is swallowed, and the name is left null.
                kotlin.runCatching {
                    if(cursor != null && cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex( OpenableColumns.DISPLAY_NAME )
                        if(index >= 0) {
                            displayName = cursor.getString(index)
                        }
                    }
                }
                // The cursor is closed outside runCatching, so it is closed even when reading it
                // failed.
                cursor?.close()
            }
        }
        return displayName
    }
    /**
     * Uri에서 확장자를 가져온다
     */
    private fun getFileExtension(uri: Uri): String {
        // For a content URI the resolver's MIME type is mapped to an extension; for other URIs the
        // extension is taken from the path. Either way the result is empty when it cannot be
        // found.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context?.contentResolver?.getType(uri)).orEmpty()
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path.orEmpty())).toString()).orEmpty()
        }
    }

    private fun registerResultLauncher() {
        this.activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.also { activity->
                    result.data?.data?.also { uri->
                        DLog.d("TEST", "path : ${uri.path}")
                        var fileExtension: String
                        var fileName: String
                        // Example: "report.final.pdf" gives the name "report.final" and the
                        // extension "pdf". ".hidden" has its only dot at index 0, so the name
                        // stays ".hidden" and the extension comes from the MIME type.
                        this.getDisplayName(uri)?.also { name->
                            if(name.indexOf(".") > 0) {
                                try {
                                    fileExtension = name.substring(name.lastIndexOf(".") + 1)
                                    fileName = name.substring(0, name.lastIndexOf("."))
                                } catch (e:Exception) {
                                    fileExtension = this.getFileExtension(uri)
                                    fileName = name
                                }
                            } else {
                                fileExtension = this.getFileExtension(uri)
                                fileName = name
                            }
                        } ?: kotlin.run {
                            fileExtension = ""
                            fileName = ""
                        }

                        if(fileExtension.isEmpty() && fileName.isEmpty()) {
                            activity.finish()
                        } else {
                            val uploadFileName = "$fileName.$fileExtension"
                            DLog.d("TEST", "fileName : ${uploadFileName}")
                            uploadActivity?.also {
                                var inputStream: InputStream? = null
                                var fos: FileOutputStream? = null
                                var copied = false
                                try {
                                    inputStream = activity.contentResolver.openInputStream(uri)

                                    if (inputStream != null) {
                                        fos = FileOutputStream(it.getUploadFile("upload", uploadFileName));
                                        // available()이 0을 반환하는 스트림도 있으므로 최소 버퍼 크기를 보장한다
                                        val buffer = ByteArray(maxOf(inputStream.available(), 8192))
                                        var read : Int
                                        while ((inputStream.read(buffer))
                                            .also { bread -> read = bread } > 0) {
                                            fos.write(buffer, 0, read);
                                        }
                                        inputStream.close();
                                        fos.close();
                                        // Set only after both streams have closed without error,
                                        // so a copy that was cut short never reaches startUpload.
                                        copied = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } catch (e: Error) {
                                    e.printStackTrace()
                                }
                                // Closes the streams when the copy threw before closing them.
                                runCatching {
                                    inputStream?.close()
                                }
                                runCatching {
                                    fos?.close()
                                }
                                // Only a whole copy is uploaded, by its path resolved again; a failed
                                // one, a rejected name included, shows the error and ends the window.
                                if (copied) {
                                    it.startUpload(it.getUploadFile("upload", uploadFileName)?.absolutePath.orEmpty())
                                } else {
                                    AppToast.showShortToastRes(activity, R.string.w_common_upload_error)
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            } else {
                // Covers a cancelled picker, so the empty upload window does not stay open.
                this.activity?.finish()
            }
        }
    }
}
