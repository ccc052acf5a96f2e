/*
 * Mutable animation parameters: path points, callback and timing. Duration defaults to 500 ms,
 * repeat count to 2, and start time to the moment of construction.
 */
package com.zallero.gamediscovery;

import android.graphics.PointF;

class AnimationState {
    float x;
    float y;
    PointF startPoint;
    PointF endPoint;
    PointF controlPoint;
    PointF pivot;
    PointF anchor;
    ActionRunnable callback;
    long duration = 500L;
    boolean enabled = true;
    int repeatCount = 2;
    long startTime = System.currentTimeMillis();
}
