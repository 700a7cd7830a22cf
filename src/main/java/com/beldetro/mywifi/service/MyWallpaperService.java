/*
 * A live wallpaper that paints its whole surface in one color resource. The service hands the
 * system a ColorEngine, which redraws when the surface changes size or format and when it becomes
 * visible again. Nothing animates, so no drawing loop runs between those events.
 */
package com.beldetro.mywifi.service;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.beldetro.mywifi.R;

/**
 * 动态壁纸：整个画面填充一种颜色。
 */
public class MyWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ColorEngine();
    }

    public class ColorEngine extends Engine {

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        public void draw(SurfaceHolder holder) {
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface is not ready; the frame is then skipped,
            // and a later surface or visibility event draws it.
            if (canvas != null) {
                canvas.drawColor(getResources().getColor(R.color.color_0379FC));
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
