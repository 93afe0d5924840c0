/*
 * Adapts an android VideoView to StreamAdapter, reporting position and duration in whole seconds
 * and the view's size in pixels.
 */
package de.ixravan.mobile;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class VideoViewAdapter implements StreamAdapter {

	private android.widget.VideoView videoView = null;
	
	public VideoViewAdapter( android.widget.VideoView videoView){
		if( videoView == null )
			throw new NullPointerException("videoView may not be null");
		this.videoView = videoView;
	}
	
	public Meta getMeta() {
		// A new Meta is built on each call; its screen size is read from the default display
		// reached through the view's context, and the version reported is the Android release.
		return new StreamAdapter.Meta() {
			
			public String getPlayerVersion() {
				return Build.VERSION.RELEASE;
			}
			
			public String getPlayerName() {
				return "android.widget.VideoView";
			}
			
			public int getScreenWidth() {
				WindowManager windowManager = (WindowManager) videoView.getContext().getSystemService(Context.WINDOW_SERVICE);
				return windowManager.getDefaultDisplay().getWidth();
			}
			
			public int getScreenHeight() {
				WindowManager windowManager = (WindowManager) videoView.getContext().getSystemService(Context.WINDOW_SERVICE);
				return windowManager.getDefaultDisplay().getHeight();
			}
		};
	}
	
	public int getDuration() {
		// Milliseconds are rounded to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
		return (int)Math.round(videoView.getDuration()/1000.0);
	}

	public int getPosition() {
		return (int)Math.round(videoView.getCurrentPosition()/1000.0);
	}
	
	public int getWidth() {
		return videoView.getWidth();
	}
	
	public int getHeight() {
		return videoView.getHeight();
	}
}
