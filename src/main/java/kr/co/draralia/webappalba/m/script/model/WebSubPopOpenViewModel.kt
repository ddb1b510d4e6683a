package kr.co.draralia.webappalba.m.script.model

class WebSubPopOpenViewModel {
    /**
     * depth starts at 0 and is inferred as Int; strings default empty.
     */
    @JvmField var depth = 0            // pop_open시 호출 depth
    @JvmField var url = ""             // pop_open시 열기할 url
    @JvmField var title = ""           // pop_open시 열기할 view의 title
    @JvmField var params: String = ""
    @JvmField var onload = ""          // 실행할 JS
}
