/*
 * Image view that loads pictures into itself with Glide, from either a URL string or a byte array.
 * Every loader that sets a placeholder and an error image uses the same default drawable for both.
 * The two round loaders tie the request to the view's own context and add RoundTransform. The
 * other two use the application context and set no extra transform.
 */
package com.tordeza.recharge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordeza.recharge.R;

public class NetImageView extends ImageView {
    /**
     * Kept from the constructor; every loader hands it, or its application context, to Glide.
     */
    private Context context;
    /**
     * Shown while a request is pending, but only by the loaders that set a placeholder.
     */
    private int default_image = R.drawable.personal_touxiang_init;
    private int error_image = R.drawable.personal_touxiang_init;
    private static final String TAG = "HttpImageView";

    public NetImageView(Context context) {
        super(context);
        initialize(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
    }

    public void loadRoundHttpImage(String url_image) {
        Glide.with(context)
                .load(url_image)
                .fitCenter()
                .centerCrop()
                .error(error_image)
                .placeholder(default_image)
                .transform(new RoundTransform(context))
                .into(this);
    }

    public void loadImage(String url_image) {
        // Uses the application context, so Glide does not bind this request to the hosting
        // activity's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(url_image)
                .fitCenter()
                .centerCrop()
                .into(this);
    }

    public void loadImageWithError(String url_image) {
        Glide.with(context.getApplicationContext())
                .load(url_image)
                .fitCenter()
                .error(error_image)
                .placeholder(default_image)
                .centerCrop()
                .into(this);
    }

    /**
     * An overload rather than an override of ImageView.setImageBitmap, because it takes encoded
     * bytes instead of a Bitmap; Glide decodes them.
     */
    public void setImageBitmap(byte[] bm) {
        Glide.with(context)
                .load(bm)
                .fitCenter()
                .centerCrop()
                .error(error_image)
                .placeholder(default_image)
                .transform(new RoundTransform(context))
                .into(this);
    }
}
