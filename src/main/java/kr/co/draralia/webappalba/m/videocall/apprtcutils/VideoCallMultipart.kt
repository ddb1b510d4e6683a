/*
 * An empty class with no members, state or behavior of its own.
 */
package kr.co.draralia.webappalba.m.videocall.apprtcutils

class VideoCallMultipart {    }
