package com.evtemex.www.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Short toast that shows one image in the middle of the screen, such as the "press back again to
 * exit" hint.
 */
public class ExitDialog extends Toast {

    public ExitDialog(Context context, @DrawableRes int imageRes) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        setView(imageView);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }
}
