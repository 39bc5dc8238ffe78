/*
 * Declares int and float forms of setting a single number or a start and end pair, plus a
 * duration, a start call and an end listener typed by NumberScrollTextView.
 */
package com.garnetor.mall.view;

public interface IRiseNumber {
    void withNumber(final int number);


    void withNumber(final float number);


    void setFromAndEndNumber(final int start, final int end);


    void setFromAndEndNumber(final float start, final float end);


    void setDuration(final long duration);


    void start();


    void setOnEndListener(final NumberScrollTextView.EndListener callback);
}
