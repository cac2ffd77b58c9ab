/*
 * An ImageView that shows either a still bitmap (the ImageView's own job) or an animated GIF
 * decoded as a Movie, whose frames it draws in turn, scaled to fill the view, until another image
 * is set.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    private Movie movie;
    private long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * Plays {@code movie} from its first frame, in place of any image shown so far. A null movie
     * leaves the view showing its bitmap.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        this.movieStart = 0;
        if (movie != null) {
            super.setImageBitmap(null);
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.movie = null;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        int width = movie.width();
        int height = movie.height();
        canvas.save();
        if (width > 0 && height > 0) {
            canvas.scale((float) getWidth() / width, (float) getHeight() / height);
        }
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
