package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub

/**
 * bar차트에 쓰이는 내용들입니다.
 */
class BarChartModel(
    val itemSize: Int, //막대 개수
    val percent: IntArray, //막대에 적용될 퍼센트
    val itemTitle: Array<String>,
    val itemMargin: FloatArray, //막대 간격
    val isApplyView: Boolean
)
