/*
 * Lets the user take a photo or pick an image document, optionally crops it to 3:4 in a system
 * crop activity, and passes the final JPEG path to the host UploadFileActivity through
 * startUpload. Camera, picker and crop all go through the one cameraLauncher. Each launch records
 * intentAction and pendingRequestType, and handleActivityResult reads both to choose between
 * cropping and uploading. The picked or captured image always ends up in the upload file from
 * getUploadFile("upload", uploadFileName), and permissions are checked again on each click.
 */
package kr.co.draralia.webappalba.m.uploadfile

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.script.model.UploadFileModel
import kr.co.draralia.webappalba.m.databinding.FragmentImgUploadFileLayoutBinding
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.queryActivitiesCompat
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Only the exact string "Y" in uploadData.crop turns on cropping. Any other value, empty included,
 * uploads the image as picked.
 */
class UploadImageFragment(private val uploadData: UploadFileModel) :
    BindingBaseFragment<FragmentImgUploadFileLayoutBinding>(R.layout.fragment_img_upload_file_layout),
    View.OnClickListener {

    /**
     * This is null when the host is not an UploadFileActivity. Then getUploadFile yields nothing,
     * and no photo is taken, saved or uploaded.
     */
    private var uploadActivity: UploadFileActivity? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * handleActivityResult reads this when a result arrives. cropImage sets it to 2 so that the
     * crop activity's result leads to the upload.
     */
    private var pendingRequestType: Int = 0 // 1: crop, 2: upload
    /**
     * Holds the cache copy made by copyUriToCacheFile for reading EXIF, and is deleted in
     * releaseResources.
     */
    private var tempFile: File? = null

    /**
     * Above API 29 only the camera permission is requested. On API 29 and below the storage
     * permission is added, matching the extra check in the gallery click.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) arrayOf(
        PermissionHelper.CAMERA_PERMISSION
    )
    else arrayOf(
        PermissionHelper.CAMERA_PERMISSION,
        PermissionHelper.STORAGE_PERMISSION
    )

    /**
     * The Activity Result API rejects registration after the fragment reaches STARTED, so both
     * launchers are registered here. The permission request runs last because it needs
     * permissionLauncher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadActivity = activity as? UploadFileActivity
        initViews()
        registerImageResultLauncher()
        registerPermissionLauncher()
        requestStoragePermission()
    }

    private fun initViews() {
        binding.titleText.setOnClickListener(this)
        binding.descriptionText.setOnClickListener(this)

        binding.uploadLayout.background =
            MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, DPIUtil.dpToPx(12F))
                .build()).apply {
                fillColor = ColorStateList.valueOf(Color.parseColor("#ffffff"))
            }
    }

    private fun registerImageResultLauncher() {
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(this, result)
        }
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onPermissionResult(result)
        }
    }

    /**
     * If everything is granted this only logs. Otherwise the answer goes to onPermissionResult,
     * which just logs each entry.
     */
    private fun requestStoragePermission() {
        val activity = activity ?: return
        if (PermissionHelper2.hasAllPermissions(activity, requiredPermissions)) {
            DLog.d("TEST", "권한 설정 완료")
            return
        }
        permissionLauncher?.launch(requiredPermissions)
    }

    /**
     * runCatching swallows any exception thrown while launching. Because the lambda is inline, the
     * return inside it leaves onClick.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_text -> runCatching {
                if (showSettingsIfDenied(arrayOf(PermissionHelper.CAMERA_PERMISSION))) return

                launchCamera()
            }

            R.id.description_text -> runCatching {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    DLog.d("TEST", "Build.VERSION_CODES.Q down")
                    //Build.VERSION_CODES.Q 버전 이하
                    if (showSettingsIfDenied(arrayOf(PermissionHelper.STORAGE_PERMISSION))) return
                    launchGallery()

                } else {
                    DLog.d("TEST", "Build.VERSION_CODES.Q up")
                    //Build.VERSION_CODES.Q 버전 이상
                    launchGallery()
                }

            }

        }
    }


    /**
     * Returns true only when a permission is missing and the app details settings screen was
     * opened, so the caller stops. Returns false when all are granted or no activity is attached.
     */
    private fun showSettingsIfDenied(permissions: Array<String>): Boolean {
        val activity = activity ?: return false
        if (PermissionHelper2.hasAllPermissions(activity, permissions)) {
            return false
        }
        val intent =
            android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${activity.packageName}")
        activity.startActivityOrToastSafely(intent)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * photoUri lives in the companion object and would otherwise outlast this fragment, so it is
     * cleared here along with the cache copy.
     */
    private fun releaseResources() {
        cameraLauncher?.unregister()
        permissionLauncher?.unregister()

        photoUri?.let {
            photoUri = null
        }
        tempFile?.delete()
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or the upload file is unavailable.
     * Otherwise the camera writes straight into the upload file through a FileProvider URI kept in
     * photoUri.
     */
    private fun launchCamera() {
        val activity = activity ?: return

        intentAction = MediaStore.ACTION_IMAGE_CAPTURE
        val takePictureIntent = Intent(intentAction)
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            val photoFile = uploadActivity?.getUploadFile("upload", uploadFileName)
            photoFile?.let {
                photoUri = FileProvider.getUriForFile(
                    activity,
                    "kr.co.draralia.webappalba.m.provider",
                    it
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // For example, crop "Y" gives 1 and the result goes to cropImage, while crop "N"
                // gives 2 and the file is re-saved with its rotation and uploaded.
                pendingRequestType = if (uploadData.crop == "Y") 1 else 2
                cameraLauncher?.launch(takePictureIntent)
            }
        }
    }

    /**
     * getResultUri and saveBitmapWithOrientation branch on this. A crop launch leaves it
     * unchanged, so it still names the original source.
     */
    private var intentAction: String = ""
    private val uploadFileName = "UploadFile.jpg"
    private val tempFileName = "fileTemp.jpg"
    private fun launchGallery() {


        intentAction = Intent.ACTION_OPEN_DOCUMENT
        cameraLauncher?.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
        )
        pendingRequestType = if (uploadData.crop == "Y") 1 else 2

    }

    /**
     * Decodes the image at uri, writes it rotated into the upload file and returns that file. Any
     * failure, including a null decode, is logged and returns null, which callers turn into an
     * error toast.
     */
    private fun saveImageFromUri(uri: Uri): File? {
        val activity = activity ?: return null
        var inputStream: InputStream? = null
        try {
            inputStream = activity.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            requireNotNull(bitmap)
            saveBitmapWithOrientation(bitmap, uri)
            return uploadActivity?.getUploadFile("upload", uploadFileName)
        } catch (e: Exception) {
            DLog.d("TEST", "e.message : ${e.message} /// e.cause : ${e.cause}")
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Failures are rethrown after logging, so saveImageFromUri converts them into a null result.
     */
    private fun saveBitmapWithOrientation(bitmap: Bitmap, uri: Uri) {
        val activity = this.uploadActivity ?: return
        val photoFile = activity.getUploadFile("upload", uploadFileName)
        var fos: FileOutputStream? = null
        var resultBitmap = bitmap
        try {
            photoFile?.createNewFile()
            // The decoded bitmap carries no EXIF data, so orientation is read from a file path:
            // the _data column below API 26 when present, otherwise a copy in the cache dir; the camera's own
            // output file otherwise.
            val path = if (intentAction == Intent.ACTION_OPEN_DOCUMENT) {
                DLog.d("TEST", "uri : $uri")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) getPathFromUri(uri)
                    .ifEmpty { copyUriToCacheFile(activity, uri)?.absolutePath ?: "" }
                else copyUriToCacheFile(activity, uri)?.toPath()?.toString() ?: ""
            } else {
                photoFile?.absolutePath ?: ""
            }
            DLog.d("TEST", "path : $path")
            // An empty path, meaning no copy could be made, skips rotation and saves the bitmap as
            // decoded.
            if (path.isNotEmpty()) {
                val exif = ExifInterface(path)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                DLog.d("TEST", "orientation : $orientation")
                // For example, a 4000x3000 shot tagged ORIENTATION_ROTATE_90 becomes a 3000x4000
                // bitmap. Flipped or transposed orientations map to 0 and are left as they are.
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                resultBitmap = rotateBitmap(bitmap, rotationAngle)
            }

            // For camera shots this overwrites the file EXIF was just read from. The output stream
            // opens only after that read.
            photoFile?.let {
                val stream = FileOutputStream(it)
                fos = stream
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Always reuses the same cache file name, so each call overwrites the previous copy. Returns
     * null if the stream cannot be opened or the copy fails.
     */
    private fun copyUriToCacheFile(context: Context, uri: Uri): File? {
        return try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            val outputFile = File(context.cacheDir, tempFileName).also { tempFile = it }

            inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Cancelled results are ignored and leave pendingRequestType unchanged.
     */
    private fun handleActivityResult(fragment: UploadImageFragment, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (fragment.pendingRequestType) {
            1 -> fragment.getResultUri(result)?.let { fragment.cropImage(it) }
            2 -> {

                // With crop "Y" this branch follows the crop activity, which already wrote into
                // the upload file, so re-saving is skipped.
                if (fragment.uploadData.crop != "Y") {
                    val uri = fragment.getResultUri(result)
                    val saved = uri?.let { fragment.saveImageFromUri(it) }
                    if (saved == null) {
                        fragment.activity?.let {
                            AppToast.showShortToastRes(
                                it, R.string.error_temporary_load
                            )
                        }
                        return
                    }
                }
                fragment.uploadActivity?.apply {
                    val fileName = getUploadFile("upload", fragment.uploadFileName)?.absolutePath ?: ""
                    startUpload(fileName)
                }
            }
        }
    }

    /**
     * A capture delivers its image to the EXTRA_OUTPUT location, so photoUri is returned. Picker
     * results carry the chosen URI in the result intent.
     */
    private fun getResultUri(result: ActivityResult): Uri? {
        return if (intentAction == MediaStore.ACTION_IMAGE_CAPTURE) photoUri
        else result.data?.data
    }

    /**
     * A picked document is first re-saved into the upload file and exposed through FileProvider. A
     * camera URI already points to that file.
     */
    private fun cropImage(photoDirectory: Uri?) {
        DLog.d("TEST", "photoDirectory : ${photoDirectory}")
        val activity = activity ?: return

        val uri = if (intentAction == Intent.ACTION_OPEN_DOCUMENT) {
            photoDirectory?.let {

                saveImageFromUri(it)?.let { saveImageFile ->
                    FileProvider.getUriForFile(
                        activity, "kr.co.draralia.webappalba.m.provider", saveImageFile
                    )
                }
            }
        } else photoDirectory

        if (uri == null) {
            AppToast.showShortToastRes(activity, R.string.error_temporary_load)
            return
        }

        val cropIntent: Intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
        }
        // When no app handles the crop action, the user is sent to a store listing instead.
        val listCropActivities = queryActivitiesCompat(activity, cropIntent)
        if (listCropActivities.isNotEmpty()) {
            cropIntent.apply {
                putExtra("crop", "true")
                putExtra("aspectX", 3)
                putExtra("aspectY", 4)
                putExtra("scale", true)
                putExtra("return-data", false)
                // Output targets the input URI, so the cropped 3:4 JPEG replaces the upload file
                // that is uploaded next.
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

                // The intent is copied and aimed at the first matching handler, which is granted
                // access to the URI before the launch.
                val info = listCropActivities[0]
                val cropIntentSource = Intent(this)
                cropIntentSource.setComponent(
                    ComponentName(
                        info.activityInfo.packageName, info.activityInfo.name
                    )
                )
                activity.apply {
                    grantUriPermission(info.activityInfo.packageName, uri, 3)
                    pendingRequestType = 2
                    cameraLauncher?.launch(cropIntentSource)
                }
            }
        } else {
            activity.startActivityOrToastSafely(
                AppUtils.buildViewIntentFromUrl("market://details?id=com.google.android.apps.photos")
            )
        }
    }

    /**
     * Reads the _data column of the first row. Returns an empty string with no context, a null
     * cursor or a missing column, which sends the caller to the cache copy.
     */
    private fun getPathFromUri(uri: Uri): String {
        var path = ""
        context?.apply {
            val cursor: Cursor = contentResolver.query(uri, null, null, null, null) ?: return ""
            cursor.moveToNext()
            val idx: Int = cursor.getColumnIndex("_data")
            if (idx >= 0) path = cursor.getString(idx) ?: ""
            cursor.close()
        }
        return path
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        result.forEach { (permissionName, isGranted) ->
            DLog.d("TEST", "permissionName : ${permissionName} /// isGranted : ${isGranted} ")
        }
    }

    companion object {
        /**
         * Shared by all instances and kept across recreation of this fragment within the process,
         * until releaseResources resets it.
         */
        private var photoUri: Uri? = null
    }

}
