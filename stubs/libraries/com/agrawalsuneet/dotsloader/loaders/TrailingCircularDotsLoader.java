package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.view.View;

/** Stand-in for the dots loader animation (com.agrawalsuneet.androidlibs:dotsloader, not served here): a plain View. */
public class TrailingCircularDotsLoader extends View {
    private int animDuration;
    private int animDelay;

    public TrailingCircularDotsLoader(Context context, int dotsRadius, int dotsColor, int bigCircleRadius, int noOfTrailingDots) {
        super(context);
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setAnimDelay(int animDelay) {
        this.animDelay = animDelay;
    }
}
