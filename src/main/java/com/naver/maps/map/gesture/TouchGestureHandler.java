/*
 * Recognizes two gestures from raw MotionEvents: a vertical drag of two level fingers that becomes
 * a tilt, and a quick two-finger tap. onTouchEvent is the single entry point. ACTION_DOWN clears
 * state and stamps the time; ACTION_POINTER_DOWN records the finger midpoint and starts a tap
 * candidate and a gesture baseline. ACTION_MOVE may cancel the tap and feeds onTilt, and
 * ACTION_POINTER_UP reports the tap. Each gesture is tracked only while its listener is set, and
 * the limits come from a GestureConfig read once in the constructor.
 */
package com.naver.maps.map.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchGestureHandler {

  private TiltListener tiltListener;
  private TapListener tapListener;
  private final int tiltThreshold;
  /**
   * Slop and span are stored squared so they compare directly with squared distances; for example,
   * a tap slop of 8 is stored as 64.
   */
  private final int tapSlopSquared;
  private final int maxVerticalDrift;
  private final int minSpanSquared;
  private final int tiltScale;
  private boolean multiTouch;
  /**
   * Copy made with MotionEvent.obtain; when null, the next qualifying move only records a
   * baseline.
   */
  private MotionEvent previousEvent;
  private float lastDy = 0;
  private float lastDx = 0;
  /**
   * Running sum of same-direction vertical movement before a tilt starts, compared against
   * tiltThreshold.
   */
  private float accumulatedDy = 0;
  private boolean tilting;
  private boolean tapPending;
  private MotionEvent tapDownEvent;
  /**
   * Time of the first finger's ACTION_DOWN; the second finger must land within 500 ms of it for a
   * tap.
   */
  private long lastDownTime;
  private long eventTime;
  /**
   * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the tap focus point; fingers at x
   * 100 and 300 give 200.
   */
  private float midX;
  private float midY;

  public TouchGestureHandler(GestureConfig config) {
    tiltThreshold = config.getTiltThreshold();
    int tapSlop = config.getTapSlop();
    tapSlopSquared = tapSlop * tapSlop;
    maxVerticalDrift = config.getMaxVerticalDrift();
    int minSpan = config.getMinSpan();
    minSpanSquared = minSpan * minSpan;
    tiltScale = config.getTiltScale();
  }

  public void setTiltListener(TiltListener tiltListener) {
    this.tiltListener = tiltListener;
  }

  public void setTapListener(TapListener tapListener) {
    this.tapListener = tapListener;
  }

  public boolean isTilting() {
    return tilting;
  }

  public boolean onTouchEvent(MotionEvent event) {
    eventTime = event.getEventTime();

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        resetTap();
        resetGesture();
        lastDownTime = eventTime;
        return false;
      case MotionEvent.ACTION_POINTER_DOWN:
        // Must be set before startTap and startGesture, because both check it and would otherwise
        // do nothing.
        multiTouch = true;
        midX = (event.getX(1) + event.getX(0)) / 2;
        midY = (event.getY(1) + event.getY(0)) / 2;
        startTap(event);
        startGesture(event);
        return false;
      case MotionEvent.ACTION_MOVE:
        // Moving too far or waiting too long cancels the pending tap, while tilt tracking
        // continues on the same event.
        if (isTapCancelled(event)) {
          resetTap();
        }
        return onTilt(event);
      case MotionEvent.ACTION_POINTER_UP:
        // Checked before resetTap clears the pending state; clearing multiTouch then stops further
        // moves from feeding onTilt.
        boolean handled = isTapConfirmed(event);
        resetTap();
        multiTouch = false;
        return handled;
      default:
        // ACTION_UP, ACTION_CANCEL and any other action end both gestures, and resetGesture sends
        // onTiltEnd if a tilt was running.
        resetTap();
        resetGesture();
        multiTouch = false;
        return false;
    }
  }

  private float distanceSquared(float x1, float y1, float x2, float y2) {
    float dx = x1 - x2;
    float dy = y1 - y2;
    return dx * dx + dy * dy;
  }

  private void resetGesture() {
    // Pairs each tilt that onTiltStart accepted with exactly one end call.
    if (tilting) {
      tiltListener.onTiltEnd();
    }

    lastDy = 0;
    lastDx = 0;
    tilting = false;
    accumulatedDy = 0;
    previousEvent = null;
  }

  private void startGesture(MotionEvent event) {
    if (!isListening()) {
      return;
    }

    // Ends any earlier tilt before taking a fresh baseline copy of the event.
    resetGesture();
    previousEvent = MotionEvent.obtain(event);
  }

  private boolean isListening() {
    return tiltListener != null && multiTouch;
  }

  private boolean onTilt(MotionEvent event) {
    if (!isListening()) {
      return false;
    }
    // Only exactly two pointers qualify; a third finger pauses tilt updates without ending the
    // tilt.
    if (event.getPointerCount() != 2) {
      return false;
    }

    float x0 = event.getX(0);
    float y0 = event.getY(0);
    float x1 = event.getX(1);
    float y1 = event.getY(1);

    // 두 손가락이 수평에 가깝게, 충분히 떨어져 놓여 있어야 한다.
    float angleBetweenFingers = GestureMath.angleBetween(x0, y0, x1, y1, 0, 0, x1, 0);
    // Angles below -180 are shifted up by 360 before the 45-degree test; for example, -190 becomes
    // 170 and is rejected.
    if (angleBetweenFingers < -180) {
      angleBetweenFingers += 360;
    }
    if (Math.abs(angleBetweenFingers) > 45) {
      return false;
    }

    if (Math.abs(y0 - y1) > maxVerticalDrift) {
      return false;
    }

    // Fingers that are too close are rejected; a minSpan of 100 needs a squared distance of at
    // least 10000.
    if (distanceSquared(x0, y0, x1, y1) < minSpanSquared) {
      return false;
    }

    // Saved before being overwritten, so the direction of this step can be compared with the
    // previous one.
    float previousDy = lastDy;
    float previousDx = lastDx;

    if (previousEvent == null) {
      previousEvent = MotionEvent.obtain(event);
      return false;
    }

    // Deltas are previous minus current, so fingers moving up the screen give a positive dy.
    float dy0 = previousEvent.getY(0) - y0;
    float dy1 = previousEvent.getY(1) - y1;
    float dx0 = previousEvent.getX(0) - x0;
    float dx1 = previousEvent.getX(1) - x1;
    float dy = (dy0 + dy1) / 2;
    float dx = (dx0 + dx1) / 2;

    if (previousEvent != null) {
      previousEvent.recycle();
    }
    // The baseline advances even if the move is then rejected for direction, so every delta spans
    // exactly one event.
    previousEvent = MotionEvent.obtain(event);

    lastDy = dy;
    lastDx = dx;

    // Both fingers and the previous step must agree in horizontal direction, with zero fitting
    // either side.
    final boolean horizontalSame = previousDx >= 0 && dx0 >= 0 && dx1 >= 0 ||
        previousDx <= 0 && dx0 <= 0 && dx1 <= 0;
    if (!horizontalSame) {
      return false;
    }

    if (!tilting) {
      // 두 손가락이 같은 방향으로 세로 이동한 거리를 누적해 임계값을 넘으면 틸트를 시작한다.
      boolean verticalSame = (previousDy > 0 && dy0 > 0 && dy1 > 0) ||
          previousDy < 0 && dy0 < 0 && dy1 < 0;
      // With tiltThreshold 20 and dy 8 per move, the first move after the baseline sees previousDy
      // 0 and adds nothing. The totals then reach 8, 16 and 24, so the tilt starts on the fourth
      // move, and any reversal resets the total to 0.
      if (verticalSame) {
        accumulatedDy += dy;
      } else {
        accumulatedDy = 0;
      }

      if (Math.abs(accumulatedDy) > tiltThreshold) {
        accumulatedDy = 0;
        // The listener decides; if it returns false, tilting stays off and accumulation starts
        // over.
        return tilting = tiltListener.onTiltStart();
      }
    } else {
      if (tilting) {
        // Sends the averaged vertical delta divided by tiltScale; dy 12 with a tiltScale of 4
        // sends 3.
        tiltListener.onTiltDelta(dy / tiltScale);
        return true;
      }
    }

    return false;
  }

  private void resetTap() {
    tapPending = false;
    tapDownEvent = null;
  }

  private boolean isTapCandidate(MotionEvent event) {
    // A tap needs a tap listener, two fingers, and the second finger landing less than 500 ms
    // after the first.
    return tapListener != null && multiTouch && event.getEventTime() - lastDownTime < 500;
  }

  private void startTap(MotionEvent event) {
    if (!isTapCandidate(event)) {
      return;
    }

    tapPending = true;

    if (tapDownEvent != null) {
      tapDownEvent.recycle();
    }

    tapDownEvent = MotionEvent.obtain(event);
  }


  private boolean isTapCancelled(MotionEvent event) {
    if (event.getPointerCount() != 2 || !tapPending) {
      return false;
    }

    // The tap expires 500 ms after the second finger lands, even if the fingers never move.
    if (event.getEventTime() - tapDownEvent.getEventTime() > 500) {
      return true;
    }

    // Compares each finger with the same index at tap start; exceeding the slop with either finger
    // cancels the tap.
    for (int pointerIndex = 0; pointerIndex < 2; pointerIndex++) {
      float dx = event.getX(pointerIndex) - tapDownEvent.getX(pointerIndex);
      float dy = event.getY(pointerIndex) - tapDownEvent.getY(pointerIndex);
      if (dx * dx + dy * dy > tapSlopSquared) {
        return true;
      }
    }

    return false;
  }

  private boolean isTapConfirmed(MotionEvent event) {
    if (tapPending && !isTapCancelled(event)) {
      // Reports the midpoint from the moment the second finger landed, not the lift position, and
      // the listener's result becomes onTouchEvent's return value.
      return tapListener.onTwoFingerTap(new PointF(midX, midY));
    }

    return false;
  }

  public interface TiltListener {
    boolean onTiltStart();

    void onTiltDelta(float y);

    void onTiltEnd();
  }

  public interface TapListener {
    boolean onTwoFingerTap(PointF focusPoint);
  }
}
