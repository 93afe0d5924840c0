/*
 * Derives card and article image widths from the screen's pixel width, which is read once when the
 * instance is built.
 */
package bbc.newsbeat.helpers;

import android.content.Context;

import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class ImageWidthCalculator {
    private final int screenWidth;

    @Inject
    public ImageWidthCalculator(@ForActivity Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getSizeOfCard(boolean isDoubleSized) {
        if(isDoubleSized){
            return screenWidth;
        }
        else{
            // Integer division rounds down, so a 1081-pixel screen gives 540.
            return screenWidth/2;
        }
    }

    public int getSizeOfArticleImage() {
        return screenWidth;
    }
}
