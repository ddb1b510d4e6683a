package kr.co.draralia.webappalba.m.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 *  설명 : 그리드뷰 스크롤 이슈․ scrollView 나 recyclerView와 같이 사용할 때 height 을 합산 지정하지 못하는 문제를 해결하였습니다
 *
 * */

public class CommonGridView extends GridView {

  public CommonGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CommonGridView(Context context) {
    super(context);
  }

  public CommonGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 그리드뷰는 기본적으로 스크롤 가능하나, 이를 강제로 막아버림.
    // 이때 그리드뷰의 높이를 정확하게 계산하여 지정
    int expandSpec = MeasureSpec.makeMeasureSpec(
          Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    // MeasureSpec keeps its mode in the top two bits, so a size must fit in 30 bits. MAX_VALUE >>
    // 2 is the largest such size. With AT_MOST every row is measured, so the grid reports its full
    // height to a scrolling parent.
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
