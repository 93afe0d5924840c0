/*
 * Wraps the static comScore API in an object whose methods pass their arguments and results
 * straight through, adding no state of its own. Because every call reaches the same static
 * tracker, settings made through one CSAppTag instance are visible through any other and to direct
 * comScore calls.
 */
package uk.co.quarator.echo.delegate.comscore;

import com.comscore.analytics.Core;
import com.comscore.analytics.comScore;
import com.comscore.utils.TransmissionMode;

import java.util.HashMap;

/**
 * Any number of instances can be created; they all act on one shared tracker.
 */
public class CSAppTag {

	/**
	 * Hands the label map to comScore.aggregate as is; this class keeps no copy.
	 */
	public void aggregate(java.util.HashMap<java.lang.String,java.lang.String> labels) {
		comScore.aggregate(labels);
	}

	public void allowLiveTransmission(TransmissionMode mode) {
		comScore.allowLiveTransmission(mode);
		
	}

	public void allowOfflineTransmission(TransmissionMode mode) {
		comScore.allowOfflineTransmission(mode);
	}

	public void disableAutoUpdate() {
		comScore.disableAutoUpdate();
	}

	public void enableAutoUpdate() {
		comScore.enableAutoUpdate();
	}

	/**
	 * The enableAutoUpdate overloads differ only in which comScore variant receives the call;
	 * defaults for interval and foreground behaviour are left to comScore.
	 */
	public void enableAutoUpdate(int interval) {
		comScore.enableAutoUpdate(interval);
	}

	public void enableAutoUpdate(int interval, boolean foregroundOnly) {
		comScore.enableAutoUpdate(interval, foregroundOnly);
	}

	public void flushCache() {
		comScore.flushCache();
	}

	public java.lang.String getAppName() {
		return comScore.getAppName();
	}

	public long getCacheFlushingInterval() {
		return comScore.getCacheFlushingInterval();
	}

	public int getCacheMaxBatchFiles() {
		return comScore.getCacheMaxBatchFiles();
	}

	public int getCacheMaxFlushesInARow() {
		return comScore.getCacheMaxFlushesInARow();
	}

	public int getCacheMaxMeasurements() {
		return comScore.getCacheMaxMeasurements();
	}

	public long getCacheMeasurementExpiry() {
		return comScore.getCacheMeasurementExpiry();
	}

	public long getCacheMinutesToRetry() {
		return comScore.getCacheMinutesToRetry();
	}

	public Core getCore() {
		return comScore.getCore();
	}

	public java.lang.String getCustomerC2() {
		return comScore.getCustomerC2();
	}

	public boolean getErrorHandlingEnabled() {
		return comScore.getErrorHandlingEnabled();
	}

	public long getGenesis() {
		return comScore.getGenesis();
	}

	public String getLabel(java.lang.String name) {
		return comScore.getLabel(name);
	}

	/**
	 * The raw HashMap from comScore is returned unchanged, so callers must cast its keys and
	 * values themselves.
	 */
	@SuppressWarnings( "rawtypes" )
	public java.util.HashMap getLabels() {
		return comScore.getLabels();
	}

	public TransmissionMode getLiveTransmissionMode() {
		return comScore.getLiveTransmissionMode();
	}

	public java.lang.String[] getMeasurementLabelOrder() {
		return comScore.getMeasurementLabelOrder();
	}

	public TransmissionMode getOfflineTransmissionMode() {
		return comScore.getOfflineTransmissionMode();
	}

	public java.lang.String getPixelURL() {
		return comScore.getPixelURL();
	}

	public java.lang.String getPublisherSecret() {
		return comScore.getPublisherSecret();
	}

	public java.lang.String getVisitorID() {
		return comScore.getVisitorID();
	}

	/**
	 * The plain and labelled forms of hidden, start and view map one to one onto the comScore
	 * overloads of the same name.
	 */
	public void hidden() {
		comScore.hidden();
	}

	public void hidden(java.util.HashMap<java.lang.String,java.lang.String> labels) {
		comScore.hidden(labels);
	}

	public boolean isAutoStartEnabled() {
		return comScore.isAutoStartEnabled();
	}

	public java.lang.Boolean isKeepAliveEnabled() {
		return comScore.isKeepAliveEnabled();
	}

	public boolean isSecure() {
		return comScore.isSecure();
	}

	/**
	 * Foreground and user-activity callbacks are forwarded without checks, so their ordering is up
	 * to the caller.
	 */
	public void onEnterForeground() {
		comScore.onEnterForeground();
	}

	public void onExitForeground() {
		comScore.onExitForeground();
	}

	public void onUserInteraction() {
		comScore.onUserInteraction();
	}

	public void onUxActive() {
		comScore.onUxActive();
	}

	public void onUxInactive() {
		comScore.onUxInactive();
	}

	public void setAppContext(android.content.Context context) {
		comScore.setAppContext(context);
	}

	public void setAppName(java.lang.String appName) {
		comScore.setAppName(appName);
	}

	public void setAutoStartEnabled(boolean enabled) {
		comScore.setAutoStartEnabled(enabled);
	}

	public void setCacheFlushingInterval(long interval) {
		comScore.setCacheFlushingInterval(interval);
	}

	public void setCacheMaxBatchFiles(int max) {
		comScore.setCacheMaxBatchFiles(max);
	}

	public void setCacheMaxFlushesInARow(int max) {
		comScore.setCacheMaxFlushesInARow(max);
	}

	public void setCacheMaxMeasurements(int max) {
		comScore.setCacheMaxMeasurements(max);
	}

	/**
	 * Takes an int while getCacheMeasurementExpiry returns a long; the value goes to comScore
	 * unchanged.
	 */
	public void setCacheMeasurementExpiry(int expiry) {
		comScore.setCacheMeasurementExpiry(expiry);
	}

	public void setCacheMinutesToRetry(int minutes) {
		comScore.setCacheMinutesToRetry(minutes);
	}

	public void setCustomerC2(java.lang.String customerC2) {
		comScore.setCustomerC2(customerC2);
	}

	public void setErrorHandlingEnabled(boolean enabled) {
		comScore.setErrorHandlingEnabled(enabled);
	}

	public void setKeepAliveEnabled(java.lang.Boolean enabled) {
		comScore.setKeepAliveEnabled(enabled);
	}

	public void setLabel(java.lang.String name, java.lang.String value) {
		comScore.setLabel(name, value);
	}

	/**
	 * Accepts a raw HashMap, so the compiler does not check the key and value types.
	 */
	public void setLabels(java.util.HashMap labels) {
		comScore.setLabels(labels);
	}

	public void setMeasurementLabelOrder(java.lang.String[] order) {
		comScore.setMeasurementLabelOrder(order);
	}

	public void setPixelURL(java.lang.String pixelURL) {
		comScore.setPixelURL(pixelURL);
	}

	public void setPublisherSecret(java.lang.String secret) {
		comScore.setPublisherSecret(secret);
	}

	/**
	 * Unlike the other setters this one has package access, so only classes in this package can
	 * switch secure mode.
	 */
	void setSecure(boolean secure) {
		comScore.setSecure(secure);
	}

	/**
	 * Forwards to comScore.start; this wrapper adds no check that setAppContext or setAppName ran
	 * first.
	 */
	public void start() {
		comScore.start();
	}

	public void start(java.util.HashMap<java.lang.String,java.lang.String> labels) {
		comScore.start(labels);
	}

	public void update() {
		comScore.update();
	}

	public void view() {
		comScore.view();
	}

	/**
	 * Passes the labels for this view straight to comScore.view.
	 */
	public void view(HashMap<String, String> labels) {
		comScore.view( labels);
	}
	
}
