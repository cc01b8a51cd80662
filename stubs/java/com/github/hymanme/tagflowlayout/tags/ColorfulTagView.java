/* Stand-in for the hymanme TagFlowLayout library (not served): tag view in a random colour. */
package com.github.hymanme.tagflowlayout.tags;

import android.content.Context;

import java.util.Random;

/**
 * Tag view whose background is one of a few light colours, picked at random.
 */
public class ColorfulTagView extends DefaultTagView {

    private static final int[] COLORS = {0xFFFFCDD2, 0xFFC8E6C9, 0xFFBBDEFB, 0xFFFFF9C4, 0xFFE1BEE7};
    private static final Random RANDOM = new Random();

    public ColorfulTagView(Context context) {
        super(context, COLORS[RANDOM.nextInt(COLORS.length)]);
    }
}
