/*
 * Stand-in for the IndicatorSeekBar library (not served by any registry here): its seek listener.
 */
package com.warkiz.widget;

public interface ProgressListener {
    void onProgressChanged(SeekBarProgress seekBarProgress);

    void onStartTracking(IndicatorSeekBar indicatorSeekBar);

    void onStopTracking(IndicatorSeekBar indicatorSeekBar);
}
