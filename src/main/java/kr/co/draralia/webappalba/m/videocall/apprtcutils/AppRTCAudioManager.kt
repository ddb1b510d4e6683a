package kr.co.draralia.webappalba.m.videocall.apprtcutils

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager

/**
 * Audio routing of a video call: while it is open the device is in communication mode with the
 * sound on the wired headset when one is plugged in and on the speaker otherwise; close() puts
 * back the mode and speaker state found at creation.
 */
class AppRTCAudioManager private constructor(context: Context) {

    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE }

    fun interface AudioManagerEvents {
        fun onAudioDeviceChanged(selectedAudioDevice: AudioDevice, availableAudioDevices: Set<AudioDevice>)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val hasEarpiece = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    private val savedMode = audioManager.mode
    @Suppress("DEPRECATION")
    private val savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
    private var listener: AudioManagerEvents? = null
    private var selectedDevice = AudioDevice.NONE
    private var availableDevices: Set<AudioDevice> = emptySet()
    private var closed = false

    init {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        updateAudioDeviceState()
    }

    /** The listener hears the current devices at once, and again on each change. */
    fun setDeviceListener(listener: AudioManagerEvents) {
        this.listener = listener
        listener.onAudioDeviceChanged(selectedDevice, availableDevices)
    }

    @Suppress("DEPRECATION")
    fun updateAudioDeviceState() {
        if (closed) return
        val devices = linkedSetOf(AudioDevice.SPEAKER_PHONE)
        if (audioManager.isWiredHeadsetOn) devices.add(AudioDevice.WIRED_HEADSET)
        else if (hasEarpiece) devices.add(AudioDevice.EARPIECE)
        val selected = if (AudioDevice.WIRED_HEADSET in devices) AudioDevice.WIRED_HEADSET else AudioDevice.SPEAKER_PHONE
        audioManager.isSpeakerphoneOn = selected == AudioDevice.SPEAKER_PHONE
        if (selected != selectedDevice || devices != availableDevices) {
            selectedDevice = selected
            availableDevices = devices
            listener?.onAudioDeviceChanged(selected, devices)
        }
    }

    @Suppress("DEPRECATION")
    fun close() {
        if (closed) return
        closed = true
        listener = null
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.mode = savedMode
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): AppRTCAudioManager? = context?.let { AppRTCAudioManager(it.applicationContext) }
    }
}
