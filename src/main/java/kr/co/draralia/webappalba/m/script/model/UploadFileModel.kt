/*
 * Holds upload request fields, and each defaults to empty rather than null.
 */
package kr.co.draralia.webappalba.m.script.model

class UploadFileModel {
    @JvmField var url: String = ""
    @JvmField var crop: String = ""
    @JvmField var appparams: String = ""
    @JvmField var onload: String = ""
}
