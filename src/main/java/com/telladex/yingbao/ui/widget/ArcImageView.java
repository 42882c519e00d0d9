package com.telladex.yingbao.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose bottom edge is an arc bulging downwards (the home page's top banner).
 */
public class ArcImageView extends ImageView {
    private final Path path = new Path();

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The sides end one eighth above the bottom; the middle reaches the bottom.
        float arcHeight = height / 8f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, height - arcHeight);
        path.quadTo(width / 2f, height + arcHeight, width, height - arcHeight);
        path.lineTo(width, 0);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
