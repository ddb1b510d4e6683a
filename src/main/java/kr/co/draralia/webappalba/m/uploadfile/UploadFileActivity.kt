/*
 * Hosts the upload screen: it reads upload options from the launching intent, shows an image or
 * generic file fragment, and sends the chosen file to the options' URL. Before super.onCreate it
 * parses the options and installs a fragment factory that hands them to the image fragment. On a
 * fresh start it clears the private "upload" folder and adds the fragment. The fragment copies a
 * file through getUploadFile and calls startUpload, which shows the progress bar and starts an
 * HTTP upload. success and fail hide the bar, delete the copied file and either return the server
 * JSON to the caller or report the error.
 */
package kr.co.draralia.webappalba.m.uploadfile

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import java.io.File
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityFileUploadBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseFileUpload
import kr.co.draralia.webappalba.m.script.model.UploadFileModel
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.webkit.WebSubPopSaveViewModel
import kr.co.draralia.webappalba.m.widget.AppToast

class UploadFileActivity : BindingBaseActivity<ActivityFileUploadBinding>(R.layout.activity_file_upload) {

    companion object
    /**
     * Assigned at the start of onCreate before anything else reads it; when the intent carries no
     * options, a default model is used.
     */
    private lateinit var uploadData: UploadFileModel

    /**
     * Deletes only the folder's direct children and then the folder itself; any failure is
     * ignored.
     */
    private fun clearUploadDir() {
        runCatching {
            val uploadDir = File(filesDir.absolutePath + "/upload/")
            if(uploadDir.exists()) {
                uploadDir.listFiles()?.let {
                    for(f in it) {
                        f.delete()
                    }
                }
                uploadDir.delete()
            }
        }
    }
    private fun getCurrentFragmentTag(): String? {
        val fragment = supportFragmentManager.findFragmentById(binding.container.id)
        // The tag is the fragment's simple class name, as set by the replace call in onCreate, so
        // success and fail compare it against class names.
        return fragment?.tag
    }
    private fun success(response: Response) {
        if(response is ResponseFileUpload) {
            binding.progressBar.visibility = View.GONE
            deleteUploadedFile(response)
            if(response.result) {
                // An upload made from the image fragment also broadcasts a user-info reload with
                // link "photoRefresh".
                getCurrentFragmentTag()?.also {
                    if(it == UploadImageFragment::class.simpleName) {
                        val bundle = Bundle().apply {
                            putString("link","photoRefresh")
                        }
                        EventBus.send(EventBusData("kr.co.draralia.webappalba.m.USERINFO_RELOAD", bundle))
                    }
                }
                val successIntent = Intent().apply {
                    // The caller receives the server's original JSON together with the onload
                    // value from the options.
                    putExtra("options", WebSubPopSaveViewModel(response.originJson, uploadData.onload).toJsonSafe())
                }
                setResult(RESULT_OK, successIntent)
                finish()
            } else {
                AppToast.showShortToast(this, response.msg)
                // On a rejected upload only the generic file screen closes; the image screen stays
                // open after the toast.
                getCurrentFragmentTag()?.also {
                    if(it == UploadCommonFileFragment::class.simpleName) {
                        finish()
                    }
                }
            }
        }
    }
    private fun fail(response: Response) {
        if(response is ResponseFileUpload) {
            DLog.d("TEST", "ResponseImgFile fail")
            deleteUploadedFile(response)
            binding.progressBar.visibility = View.GONE
            AppToast.showShortToast(this, getString(R.string.w_common_upload_error))

            getCurrentFragmentTag()?.also {
                if(it == UploadCommonFileFragment::class.simpleName) {
                    finish()
                }
            }
        }
    }

    private fun deleteUploadedFile(response: Response) {
        runCatching {
            // Reads the path stored under "UploadFile", the same key startUpload uses, and deletes
            // the file only if it still exists.
            val file = (response.getExtraData("UploadFile") as? String)?.let{
                val f = File(it)
                if(f.exists()) f else null
            }
            file?.delete()
        }
    }

    fun getUploadFile(dirName: String, fileName: String): File? {
        return try {
            val directory: File = ContextWrapper(this).run {
                val dir = File(filesDir, dirName)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                dir
            }
            val file = File(directory, fileName)
            // The name must resolve directly inside the folder. For example, "../a.txt" resolves
            // to the parent of the folder and "x/a.txt" to a subfolder, so both return null. A
            // null file makes the fragment's FileOutputStream throw, which ends in its error
            // toast.
            if (file.canonicalFile.parentFile == directory.canonicalFile) file else null
        } catch (e : Exception) { null }
    }

    fun startUpload(filePath:String) {
        if(filePath.isEmpty()) return
        binding.progressBar.visibility = View.VISIBLE
        // The target URL is set on the handler before the request starts, and it is taken from the
        // options of this launch.
        HttpHandlers.FileUpload.url = uploadData.url
        HttpHandler.getInstance().start(
            HttpProvider(HttpHandlers.FileUpload::class.java.name, null).also {
                it.putFile("UploadFile", filePath)
                it.putParam("UploadFile", filePath)
                it.putParam("UploadInfo", uploadData.appparams)
                // The activity is passed as the request target; the progress bar stays visible
                // until success or fail hides it.
                it.setTarget(this)
            }
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            this.uploadData = intent?.getStringExtra("options")?.fromJson(UploadFileModel::class.java) ?: UploadFileModel()
            // The factory has to be in place before super.onCreate, so that fragments restored
            // after recreation are built with the options.
            supportFragmentManager.fragmentFactory = UploadFragmentFactory(uploadData)
            super.onCreate(savedInstanceState)
            onBackPressedDispatcher.addCallback(this) {
                // Back presses are ignored while an upload is in progress.
                if(binding.progressBar.visibility != View.VISIBLE) {
                    finish()
                }
            }

            if (uploadData.url.isEmpty()) {
                finish()
                return
            }
            setStatusBarColor(Color.parseColor("#99000000"))
            // On recreation the fragment manager restores the existing fragment, so the folder is
            // not cleared and no second fragment is added.
            if (savedInstanceState == null) {
            clearUploadDir()

            // The "OPENAPP_PHOTO" action chooses the image screen; any other action or none gives
            // the generic file screen.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, if(intent?.getStringExtra("action") == "OPENAPP_PHOTO") {
                UploadImageFragment::class.java.name
            } else {
                UploadCommonFileFragment::class.java.name
            })
            supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment, fragment.javaClass.simpleName).commit()
            }
        } catch (e: Throwable) {
            // Any failure during setup, including a JSON parse error, closes the screen without a
            // result.
            finish()
        }
    }

    class UploadFragmentFactory(private val optionsData: UploadFileModel) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                // Only the image fragment receives the options; every other class is built by the
                // default factory.
                UploadImageFragment::class.java.name -> UploadImageFragment(optionsData)
                UploadCommonFileFragment::class.java.name -> UploadCommonFileFragment()
                else -> super.instantiate(classLoader, className)
            }
        }
    }
}
