// Stand-in for the engine's wallpaper service: its Engine initializes a renderer once its surface exists,
// then updates it once a frame while visible. Nothing is drawn.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
	private static final long FRAME_MS=1000/30;

	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper);

	@Override
	public Engine onCreateEngine() {
		return new OGEEngine();
	}

	private class OGEEngine extends Engine implements Runnable {
		private final Handler handler=new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;
		private boolean visible;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if(renderer==null){
				renderer=getNewRenderer(OGEWallpaper.this);
				renderer.initialize(renderer.getOgeContext());
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible=visible;
			handler.removeCallbacks(this);
			run();
		}

		@Override
		public void onDestroy() {
			onVisibilityChanged(false);
			super.onDestroy();
		}

		@Override
		public void run() {
			if(visible&&renderer!=null){
				renderer.update();
				handler.postDelayed(this,FRAME_MS);
			}
		}
	}
}
