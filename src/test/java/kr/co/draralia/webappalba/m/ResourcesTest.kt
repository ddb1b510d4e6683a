package kr.co.draralia.webappalba.m

import java.io.File
import java.util.Properties
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourceIsReadThroughR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("알바", context.getString(R.string.app_name))
    }

    /**
     * Every raw resource number in the built code (the sources the build copies beside its classes,
     * and the stand-ins) is pinned in res/values/public*.xml: unpinned, it names whatever aapt puts there.
     */
    @Test
    fun everyRawResourceNumberInTheBuiltCodeIsPinned() {
        val pinned = File("../src/main/res/values").listFiles { f -> f.name.startsWith("public") }!!.flatMap { f ->
            Regex("id=\"0x([0-9a-fA-F]{8})\"").findAll(f.readText()).map { it.groupValues[1].toLong(16) }.toList() }.toSet()
        // the build folder: where the build put the linked resources it hands to Robolectric
        val config = Properties().apply { ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) } }
        val builtSources = File(config.getProperty("android_resource_apk")).resolveSibling("main-src")
        val unpinned = listOf(builtSources, File("../stubs")).flatMap { it.walk().filter { f -> f.extension == "kt" || f.extension == "java" } }
            .flatMap { f -> Regex("\\b(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\\b").findAll(f.readText()).map { it.value }
                .map { if (it.startsWith("0x")) it.drop(2).toLong(16) else it.toLong() }
                .filter { it in 0x7f010000L until 0x7fff0000L && it !in pinned }.map { "${f.name}: $it" }.toList() }
        assertEquals(true, builtSources.isDirectory)
        assertEquals(emptyList<String>(), unpinned)
    }
}
