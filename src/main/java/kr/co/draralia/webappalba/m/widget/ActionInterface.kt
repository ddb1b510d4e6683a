/*
 * Contract for running string-parameter actions and sending commands with optional Bundle extras.
 */
package kr.co.draralia.webappalba.m.widget

import android.os.Bundle

interface ActionInterface {
    fun runAction(vararg param: String)
    fun sendCommand(target: String?, cmd: String, extra: Bundle?)
}
