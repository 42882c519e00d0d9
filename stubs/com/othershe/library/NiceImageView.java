// Stand-in for NiceImageView (com.othershe.library, not served): the layouts' ImageView for
// portraits and photos; the code only calls ImageView's own methods on it.
package com.othershe.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
