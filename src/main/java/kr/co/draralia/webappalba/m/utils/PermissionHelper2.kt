package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kr.co.draralia.webappalba.m.widget.AppDialog

// region권한 관련 기능들에 대한 함수들 모음
object PermissionHelper2 {

    /**
     * 특정 권한이 부여되었는지 확인.
     * @param context 애플리케이션 컨텍스트
     * @param permission 확인할 권한
     * @return 권한이 부여되었으면 true, 아니면 false
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * 주어진 권한이 모두 부여되었는지 확인.
     * @param context 애플리케이션 컨텍스트
     * @param permissions 확인할 권한 목록
     * @return 모두 부여되었으면 true, 아니면 false
     * */
    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty array returns true.
        return permissions.all { hasPermission(context, it) }
    }

    /**
     * 주어진 권한 중 하나라도 부여되었는지 확인.
     * @param context 애플리케이션 컨텍스트
     * @param permissions 확인할 권한 목록
     * @return 하나라도 부여되었으면 true, 아니면 false
     * */
    @JvmStatic
    fun hasAnyPermission(context: Context, permissions: Array<String>): Boolean {
        return permissions.any { hasPermission(context, it) }
    }

    /**
     * One slot shared by both flows. A second request before the first result overwrites it, and
     * the earlier launcher is then never unregistered here.
     */
    private var pendingLauncher: ActivityResultLauncher<*>? = null

    private fun launchSettingsForResult(
        activity: ComponentActivity,
        contract: ActivityResultContract<Intent, ActivityResult>,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // Both flows derive the key from the activity's hashCode, so they share one key per
        // activity.
        val key = activity.hashCode().toString()

        // Registered without a LifecycleOwner, so it works after onStart but must be unregistered
        // manually, which onAppSettingsResult does.
        val launcher = activity.activityResultRegistry.register(
            key,
            contract
        ) { result: ActivityResult ->
            onAppSettingsResult(callback, result)
        }

        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package id is fixed here, not taken from the context.
            data = Uri.parse("package:kr.co.draralia.webappalba.m")
        }

        launcher.launch(intent)
        // The result arrives asynchronously after launch returns, so assigning it here still lets
        // the result handler unregister it.
        pendingLauncher = launcher
    }

    private fun onAppSettingsResult(callback: ActivityResultCallback<ActivityResult>, activityResult: ActivityResult) {
        // Unregister before the callback, so a callback that starts another request registers the
        // same key afresh.
        pendingLauncher?.unregister()
        pendingLauncher = null
        callback.onActivityResult(activityResult)
    }

    @JvmStatic
    fun <I> requestPermissionsWithContract(
        activity: ComponentActivity,
        contract: ActivityResultContract<I, Map<String, Boolean>>,
        permissions: I,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ) {
        val requestKey = activity.hashCode().toString()

        val launcher = activity.activityResultRegistry.register(
            requestKey,
            contract
        ) { result ->
            onPermissionsResult(callback, result)
        }

        launcher.launch(permissions)
        pendingLauncher = launcher
    }

    private fun onPermissionsResult(callback: ActivityResultCallback<Map<String, Boolean>>, result: Map<String, Boolean>) {
        // Same ordering as onAppSettingsResult: free the key before handing over the result.
        pendingLauncher?.unregister()
        pendingLauncher = null
        callback.onActivityResult(result)
    }

    /**
     * 권한 요청 시 사용자에게 설명이 필요한지 확인.
     * @param activity 현재 Activity
     * @param permissions 요청할 권한 목록
     * @return 하나라도 설명이 필요하면 true, 아니면 false
     */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        // True if any permission needs a rationale; an empty array returns false.
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }

    @JvmStatic
    fun showSettingsDialog(
        context: Context,
        message: String,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        AppDialog.showDialogWithoutTitle(
            context, message,
            arrayOf("설정으로 이동", "취소"),
            ValueCallback { isTrue ->
                if (isTrue == true){
                    val contract = ActivityResultContracts.StartActivityForResult()
                    // The context must be a ComponentActivity; any other type makes the cast
                    // throw.
                    launchSettingsForResult(
                        activity = context as ComponentActivity,
                        contract = contract,
                        callback = callback
                    )
                }
                else{
                    callback.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
                }
            }
        )
    }
}
// endregion
