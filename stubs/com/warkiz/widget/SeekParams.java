/*
 * Stand-in for the IndicatorSeekBar library (not served by any registry here): what a seek event
 * carries.
 */
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
