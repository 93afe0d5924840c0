/*
 * An abstract Activity base that lets every subclass instance share one static SpringStreams
 * sensor, built on the first onCreate from the application context and unloaded in onDestroy when
 * the instance count drops to zero. Each activity owns at most one Stream, which is stopped when
 * track starts another or when the activity stops. The settings methods forward to the shared
 * sensor, so they work only once onCreate has built it.
 */
package de.ixravan.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public abstract class SpringStreamsActivity extends Activity {

	private static SpringStreams sensor;
	private static int instances = 0;
	private static String appName = null;
	private static String site = null;
	private Stream stream;

	public SpringStreamsActivity(String site, String appName){
		if(site==null){
			throw new NullPointerException("parameter site may not be null");
		}
		if(appName==null){
			throw new NullPointerException("parameter appName may not be null");
		}
		// The first constructed activity fixes site and appName for the process; later values are
		// ignored while these statics are set.
		if(SpringStreamsActivity.site==null)
			SpringStreamsActivity.site = site;
		if(SpringStreamsActivity.appName==null)
			SpringStreamsActivity.appName = appName;
	}

	private void init() {
		if(sensor==null ){
			Context context = getApplicationContext();
			if(context!=null){
				sensor = new SpringStreams(site, appName, getApplicationContext());
			} else {
				Log.e("SpringStreamsActivity", "getApplicationContext() returns NULL");
			}
		}
	}

	public Stream getStream(){
		return stream;
	}
	
	/**
	 * Values under 5 are rejected before reaching the sensor; 5 itself is accepted.
	 */
	public void setTimeout( int in_timeout ){
		if( in_timeout < 5 ){
			throw new IllegalArgumentException("timeout less than 5 seconds.");
		}
		sensor.setTimeout(in_timeout);
	}
	
	public int getTimeout( ){
		return sensor.getTimeout();
	}
	
	
	public void setSensorDebug(boolean debug){
		sensor.setDebug(debug);
	}

	public void setOfflineMode(boolean offlineMode){
		sensor.setOfflineMode(offlineMode);
	}
	
	public boolean isOfflineMode(){
		return sensor.isOfflineMode();
	}

	public boolean isSensorDebug(){
		return sensor.isDebug();
	}

	public void setTracking(boolean tracking){
		sensor.setTracking(tracking);
	}

	public boolean isTracking(){
		return sensor.isTracking();
	}

	public void track(StreamAdapter adapter, java.util.Map<String, Object> atts){
		if(stream!=null){
			stream.stop();
			stream = null;
		}
		stream = sensor.track(adapter, atts);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		init();

		instances++;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStop() {
		if(stream!=null){
			stream.stop();
			stream = null;
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Counts live activities across all subclasses; only the last destroy unloads the sensor,
		// and a later onCreate rebuilds it.
		instances--;
		if(instances<=0){
			sensor.unload();
			sensor = null;
			stream = null;
		}
		super.onDestroy();
	}

}
