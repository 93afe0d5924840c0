package de.ixravan.mobile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;

import de.ixravan.util.android.BufferObject;
import de.ixravan.util.android.PersistentCookieStore;
import de.ixravan.util.android.PersistentRingBuffer;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpringStreams {
	public static final String VERSION = "A 1.0.0";
	
	private final static String DOMAIN = "2cnt.net";
	private final static String DEFAULT_SITE = "default";
	
	/**
	 * The update timer period; Stream.update runs about five times a second.
	 */
	private static int collectorDelay = 200; // 200ms -> 5 collections per second
	private static int syncDelay = 2000; // 2000ms -> every 2 seconds a potentially needed synchronization
	
	private String site = DEFAULT_SITE;
	private String application = null;
	private String deviceId = "";
	private String androidId = "";
	
	private int connectionTimeout = 10 * 1000;
	private boolean tracking = true;
	private boolean debug = false;
	
	/**
	 * Fallback rate used when an entry in the configured syncrates array is not a valid integer.
	 */
	int syncrate = 20;
	int pausesync = 6;
	int maxstates = 100;
	int[] syncrates = null;
	
	private CookieStore cookieStore = null;
	
	private boolean offlineMode = false;

	private PersistentRingBuffer ringBuffer = null;
	private int bufferSize = 500;
	private int sendDelay = 10000; // 10000ms -> every 10 seconds
	private int sendcount = 20; // try to send 20 events per run
	private Timer timer;
	
	/**
	 * Chooses which hashed identifier fields go into each event. generateEventObject throws on any
	 * value other than 100, 200 or 300.
	 */
	private final int fixEncryption; // must be one of : 100,200,300
	// if you use a fixEncryption not equal 300, you need to be sure all other
	// SDK implementations use the same encryption (so check within the docs or with the developer/test application)
	// if not you will run in troubles
	
	private Map<String, Stream> streamdata;
	
	/**
	 * intialize the SDK with a site and application name. The site (domain name) is mandatory
	 * and should be provided by the tracking provider. The Application name is mandatory as well - it defines
	 * in the analytics a grouping for streams that belong together. For example use "smp-prod" for
	 * the streams of the product application or "Internal" for internal test streams. Please contact
	 * support if you do not know the site and application name.
	 * @param site
	 * @param application
	 * @param context
	 */
	public SpringStreams(String site, String application, Context context){
		// Assigned first because the field is final and generateEventObject depends on it.
		fixEncryption=300;
		if (site != null && site.length() > 0) 
			this.site = site;
		else {
			throw new IllegalArgumentException("site is null or empty");
		}
		
		if (application != null && application.length() > 0){
			this.application = application;
		}
		else {
			throw new IllegalArgumentException("application is null or empty");
		}
		
		if (context != null) {
			// The device id is read only when READ_PHONE_STATE is granted; otherwise it stays the
			// empty string.
			if (context.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED){
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				String tmp = tm.getDeviceId();
				if(tmp != null)
					deviceId = tmp;
			}
			if (deviceId == null)
				deviceId = "";
					
			androidId = Secure.getString(context.getContentResolver(),
                    Secure.ANDROID_ID);
			if (androidId == null)
				androidId = "";
		}
		
		// context.getDir runs here even when context is null, so a null context lands in the catch
		// and both stores stay null.
		try {
			// create the cookie store in a private dir
			cookieStore = new PersistentCookieStore(context.getDir(".springstreams", Context.MODE_PRIVATE));
			// create buffer
			ringBuffer = new PersistentRingBuffer(this.bufferSize,
					context.getDir(".springstreams",Context.MODE_PRIVATE), new StreamComparator());
		}
		catch(Throwable t) {
			// ensure the constructor does not fail if the stores cannot be created
			error(t.getMessage(), new Exception(t));
		}
				
		// Configuration is applied before the timers start, so the first send run already uses the
		// configured sendDelay and sendcount.
		JSONObject config = getConfig();
		configure(config);
		
		streamdata = new HashMap<String, Stream>();
		// The timers start last, because their tasks read streamdata and ringBuffer.
		initTimers();
	}
	
	protected JSONObject getConfig(){
		JSONObject config = new JSONObject();
		try {
			JSONObject demo = new JSONObject();
			config.put(DOMAIN, demo);
			JSONArray sr = new JSONArray();
			// Built-in defaults: eight sync rates, 3, 7, 10, 10, 10, 10, 10 and 60.
			sr.put(3).put(7).put(10).put(10).put(10).put(10).put(10).put(60);
			demo.put("syncrates", sr);
			demo.put("offlinemode", false);
		} catch (JSONException e) {
			error("could not read configuration: "+e.getMessage(), e);
		}
		return config;
	}
	
	/**
	 * Any key missing from the domain section keeps the current field value. A missing domain
	 * section only logs an error.
	 */
	protected void configure(JSONObject config){
		try{
			JSONObject domainConfig = config.getJSONObject(DOMAIN);
			if (domainConfig != null) {
				try {
					JSONArray sr = domainConfig.getJSONArray("syncrates");
					configureSyncRates(sr);
				} catch (Exception e1) {
					debug("syncrate not configured");
				}
				offlineMode = getBoolean(domainConfig, "offlinemode", offlineMode);
				sendDelay = getInt(domainConfig, "offlineSendDelay", sendDelay);
				sendcount = getInt(domainConfig, "offlineSendCount", sendcount);	
			}
		} catch (JSONException e) {
			error("error in configuration. check structure: "+e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the given default when the key is missing or cannot be read as the wanted type.
	 */
	private boolean getBoolean(JSONObject json, String key, boolean defaul){
		try{
			defaul=json.getBoolean(key);
		} catch(Exception e){}
		return defaul;
	}
	
	private int getInt(JSONObject json, String key, int defaul){
		try{
			defaul=json.getInt(key);
		} catch(Exception e){}
		return defaul;
	}
	
	private long getLong(JSONObject json, String key, long defaul){
		try{
			defaul=json.getLong(key);
		} catch(Exception e){}
		return defaul;
	}
	
	/**
	 * A null array leaves the earlier syncrates unchanged. An invalid entry falls back to
	 * syncrate, so the array length always matches the input.
	 */
	protected void configureSyncRates(JSONArray rates){
		if(rates != null){
			syncrates = new int[rates.length()];
			for(int i = 0; i < rates.length(); i++){
				try {
					syncrates[i] = rates.getInt(i);
				} catch (JSONException e) {
					error("error in configuration 'syncrates'. invalid integer. set config to default syncrate "+e.getMessage(), e);
					syncrates[i] = syncrate;
				}
			}
		}
	}

	protected int[] getSyncRates(){
		return syncrates;
	}
	
	@SuppressWarnings("deprecation")
	protected DefaultHttpClient getClient(int timeout) {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf-8");
        // Turning off expect-continue sends each request in one round trip instead of waiting for
        // a 100 response.
        params.setBooleanParameter("http.protocol.expect-continue", false);
        HttpConnectionParams.setSoTimeout(params, timeout);
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(
				new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        registry.register(new Scheme("https", sslSocketFactory, 443));

        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
        DefaultHttpClient ret = new DefaultHttpClient(manager, params);
        // Without a persistent store, the first client's store is kept and shared by all later
        // clients, so cookies survive between requests.
        if(this.cookieStore == null)
        	this.cookieStore = ret.getCookieStore();
        
        ret.setCookieStore(cookieStore); //save state (jst) via the provided cookie store or the one created

        return ret;
    }
	
	/**
	 * sends the request via GET. it returns if the request could be send or not.
	 * generally e sending should not result in an error except you lose your connection
	 * but it could result in an error if your request url is malformed. take care of this.
	 * protected so you can overwrite this function if you like to implement your own sendRequest
	 * @param httpRequest
	 * @throws Exception
	 */
	protected boolean sendRequestSynchron(String httpRequest) throws Exception{
		// Only an HTTP 200 counts as sent. Other codes and exceptions return false, so doSend
		// keeps the event buffered.
		boolean sent = false;
		String url = "https://" + httpRequest;
        DefaultHttpClient client = getClient(connectionTimeout);
        HttpGet request = new HttpGet(url);
        HttpResponse response = null;
        try{
	        response = client.execute(request);
	        int code = response.getStatusLine().getStatusCode();
	        if(code == 200){
	        	 debug("sendRequest: " + url);
			     debug("sendRequest: Status: " + response.getStatusLine().getStatusCode());
	        	sent = true;
	        }
	        else {
	        	if(!isOfflineMode()){
	        		debug("sendRequest: " + url);
			        debug("sendRequest: Status: " + response.getStatusLine().getStatusCode());
	        	}
	        }
        }
        catch (Exception e){
        	if(offlineMode == false){
        		debug("sendRequest: " + url);
        		if(response != null)
        			debug("sendRequest: Status: " + response.getStatusLine().getStatusCode());
        	}
        }
		return sent;
	}
	
	/**
	 * should sent the request via GET or POST
	 * it will not return if the request was successful or not (because it will be sent asynchronously)
	 * @param httpRequest
	 * @throws Exception
	 */
	protected void sendRequestAsynchron(String httpRequest) throws Exception{
		new RequestTask().execute(httpRequest);
	}
	
	/**
	 * this should be overwritten if you want to implement a offline mode
	 * @param httpRequest
	 * @throws Exception
	 */
	protected void sendRequest(String httpRequest) throws Exception{
		if(isTracking())
			sendRequestAsynchron(httpRequest);
	}
	
	/**
	 * Adds app, version and the hashed ids to meta in place. The result is a two-element array of
	 * meta and event values.
	 */
	private Object generateEventObject(Map<String, String> meta, Map<String, Object> v){
		meta.put("app", getApplication());
		meta.put("v", getVersion());
		switch(fixEncryption){
		case 100: 
			meta.put("did", getDeviceId2());
			meta.put("aid", getAndroidId2());
			break;
		case 200: 
			meta.put("did", getDeviceId());
			meta.put("aid", getAndroidId());
			meta.put("did2", getDeviceId2());
			meta.put("aid2", getAndroidId2());
			break;
		case 300: 
			meta.put("did", getDeviceId());
			meta.put("aid", getAndroidId());
			break;
		default: throw new RuntimeException("internal error check implementation");
		}
		Object[] obj = new Object[2];
		obj[0] = meta;
		obj[1] = v;
		return obj;
	}
	
	private String createRequest(Map<String, String> meta, Map<String, Object> what){
        return createRequest(new Object[]{generateEventObject(meta, what)});
	}
	
	protected String createRequest(Object o){
		// Request shape: site.2cnt.net/j0=<serialized payload>?lt=<current millis in base 36>. The
		// scheme is added later by sendRequestSynchron.
		return findSite(o) + "."+DOMAIN+"/j0=" + sf(o) + "?lt=" + Long.toString(System.currentTimeMillis(), 36);
	}
	
	/**
	 * do not call this function if you did not know the SpringStreams SDK very well
	 * just use track and play with the resulting Stream object.
	 * @param meta the player meta data
	 * @param what the event being sent
	 */
	void send(StreamAdapter.Meta meta, Map<String, Object> what) {
		if(isTracking()){
			Map<String, String> m = new HashMap<String, String>();
			m.put("pl", meta.getPlayerName());
			m.put("plv", meta.getPlayerVersion());
			m.put("sx", "" + meta.getScreenWidth());
			m.put("sy", "" + meta.getScreenHeight());
			// Offline events hold only the raw player fields. App, version and ids are added when
			// doSend sends them.
			if(isOfflineMode()){
				Object obj = new Object[2];
				((Object[])obj)[0] = m;
				((Object[])obj)[1] = what;
				// Creation time is stored in seconds and later sent as the first element next to
				// the event.
				BufferObject bo = new BufferObject(obj, System.currentTimeMillis()/1000); // creation time in seconds
				ringBuffer.push(bo);
				debug("buffer size = "+ringBuffer.size());
			}
			else {
				String request = createRequest(m, what);
				try {
					sendRequest(request);
				} catch (Exception e) {
					error("error sending request", e);
				}
			}
		}
	}
	private void doSend(){
		// No buffer when the stores could not be created, e.g. with a null context.
		if (ringBuffer == null)
			return;
		// Sends at most sendcount events per run. The peek-then-pop order means an event leaves
		// the buffer only after a confirmed send.
		for(int i = 0; i < sendcount; i++){
			BufferObject o;
			try{
				o = (BufferObject)ringBuffer.peek();
			}
			catch(NoSuchElementException e){
				return;
			}
			@SuppressWarnings("unchecked")
			Map<String, String> meta;
			@SuppressWarnings("unchecked")
			Map<String, Object> what;
			try{
				meta = (Map<String,String>)((Object[])o.getObject())[0];
				what = (Map<String, Object>)((Object[])o.getObject())[1];
			}
			catch(Exception e){
				// An entry that cannot be cast is dropped so it does not block the rest of the
				// buffer.
				ringBuffer.pop(o);
				error("invalid object", e);
				continue;
			}	
			Object requestObject = generateEventObject(meta, what);
			Object obj[] = new Object[2];
			obj[0] = o.getCreateTime();
			obj[1]= requestObject;
			String request = createRequest(new Object[]{obj});
			boolean sended;
			try{
				sended = sendRequestSynchron(request);
			} catch(Exception e){
				sended = false;
				error("error sending request", e);
			}
			// Stops at the first failure so the oldest event is retried first on the next run.
			if(!sended)
				return;// do not try to send more for this time
			ringBuffer.pop(o);
		}
	}


	
	/**
	 * Two lowercase hex digits per byte, high nibble first; for example 0x0f becomes "0f".
	 */
	protected static String toHex(byte[] bytes) {
	    StringBuilder sb = new StringBuilder(bytes.length * 2);
	    for(int i = 0; i < bytes.length; i++) {
	        sb.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
	        sb.append(Character.forDigit(bytes[i] & 0xf, 16));
	    }
	    return sb.toString();
	}
	
	private static String encrypt(String s){
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(s.getBytes());
			// Keeps the first 16 hex characters, which is half of the 32-character MD5 hex string.
			return toHex(b).substring(0, 16);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * An empty input is returned unchanged. BigInteger drops leading zeros and the sign, so the
	 * result can differ from encrypt for the same input.
	 */
	final private String encrypt2(String v){
		
		if(v.length() != 0){
			try{
				MessageDigest md = MessageDigest.getInstance("MD5");
				BigInteger bi = new BigInteger(md.digest(v.getBytes()));
				v = bi.abs().toString(16).substring(0,16);
			}
			catch(NoSuchAlgorithmException e){
				throw new RuntimeException(e);
			}
		}
		return v;
	}
	
	private String getDeviceId(){  
		return encrypt(deviceId);
	}
	
	private String getDeviceId2(){  
		return encrypt2(deviceId);
	}
	
	private String getAndroidId(){
		return encrypt(androidId); 
	}
	
	private String getAndroidId2(){ 
		return encrypt2(androidId);
	}
	
	/**
	 * set offline mode. events are then stored in the ringBuffer instead of being sent
	 * immediately; buffered events are sent by the send timer.
	 * @param offlineMode
	 */
	public void setOfflineMode(boolean offlineMode){
		this.offlineMode = offlineMode;
	}
	
	/**
	 * check if you are in offlineMode. if true keep in mind only the SDK
	 * ringBuffer is filled.
	 * @return
	 */
	public boolean isOfflineMode(){
		return this.offlineMode;
	}
	
	/**
	 * return the application name of this analytic component
	 * @return
	 */
	public String getApplication(){
		return application;
	}
	
	/**
	 * return the timeout for connections in seconds
	 * @return seconds
	 */
	public int getTimeout(){
		return connectionTimeout / 1000;
	}
	
	/**
	 * set the timeout for connections in seconds. the default timeout is 10 seconds
	 * @param seconds
	 */
	public void setTimeout(int seconds){
		// Stored in milliseconds; for example 10 seconds becomes 10000. Changes apply to clients
		// created after the call.
		connectionTimeout = seconds * 1000;
	}
	
	/**
	 * return the version of the SDK
	 * @return
	 */
	public String getVersion(){
		return VERSION;
	}
	
	/**
	 * set tracking of the whole stream sdk
	 * @param enable
	 */
	public void setTracking(boolean enable){
		this.tracking = enable;
	}
	
	/**
	 * get the state of the global enableTracking flag
	 */
	public boolean isTracking(){
		return tracking;
	}
	
	/**
	 * set debug mode and outputs messages through android.util.Log
	 * @param debug
	 */
	public void setDebug(boolean debug){
        this.debug = debug;
	}
	
	/**
	 * get debug mode
	 * @return
	 */
	public boolean isDebug(){
		return this.debug;
	}

	/**
	 * start tracking of a stream. tracking interval starts immediately.
	 * the object returned by track() needs to be stored somehow. for each started stream of a StreamAdapter
	 * a new track() call and Stream object is needed because of statefull tracking.
	 * the stream, atts parameter cannot be null. a IllegalArgumentException is thrown if
	 * the map atts does not conatin a stream attribute
	 * @param stream the stream adapter
	 * @param atts the attributes of the stream. at least the stream name should be set as 'stream' parameter 
	 * @return the Stream object used to stop and handle the tracking of a started stream
	 * @exception IllegalArgumentException if no stream name has is contained in the atts parameter
	 * @exception NullPointerException if stream or atts parameter is null
	 */
	public Stream track(StreamAdapter stream, Map<String,Object> atts) {
		if(stream == null || atts == null)
			throw new NullPointerException("the stream and atts parameter may not be null");
		// Falls back to the "name" key when "stream" is missing. A non-String value throws
		// ClassCastException.
		String name = (String)atts.get("stream");
		if(name == null){
			name = (String)atts.get("name");
		}
		if(name == null)
			throw new IllegalArgumentException("missing mandatory 'stream' property in atts");
		Stream ret = new Stream(this, name, stream, atts);
		register(ret);
		return ret;
	}
	 
	/**
	 * Only one Stream per name is kept. An earlier Stream with the same name is stopped and
	 * replaced.
	 */
	void register(Stream stream){
        synchronized(streamdata){
        	Stream s = streamdata.get(stream.streamname);
        	if(s != null)
        		s.stop();
		    streamdata.put(stream.streamname, stream);  
        }
	}
	
	void unregister(Stream stream){
		synchronized(streamdata){
			streamdata.remove(stream.streamname);
		}
	}
	
	private void initTimers(){
		// A daemon timer, so it does not keep the process alive. All three tasks run one after
		// another on this single thread.
		timer = new Timer("SpringStreams-Timer", true);
		TimerTask updateTask = new TimerTask(){
			public void run(){
				// Passes the scheduled time, not the actual time, so streams see steady intervals
				// even when a run is late.
				doUpdate(super.scheduledExecutionTime());
			}
		};
		
		TimerTask syncTask = new TimerTask(){
			public void run(){
				doSync(super.scheduledExecutionTime());
			}
		};
		
		timer.scheduleAtFixedRate(updateTask, 0, collectorDelay);
		timer.scheduleAtFixedRate(syncTask, 0, syncDelay);
		
		TimerTask sendTask = new TimerTask() {
			
			@Override
			public void run() {
				doSend();
			}
		};
		timer.scheduleAtFixedRate(sendTask, 0, sendDelay);
	}
	
	/**
	 * this will inactivate all tracking. can be used to cleanup the memory
	 * after calling this no tracking event from Stream or Asset will occure
	 */
	public void unload(){
		synchronized(streamdata){
			// Iterates over a copy, because stop may unregister and change the map during the
			// loop.
			for(Stream s : streamdata.values().toArray(new Stream[0]))
				s.stop();
		}
		timer.cancel();
	}
	
	private void doUpdate(long time){
		synchronized(streamdata){
			for(Stream s : streamdata.values().toArray(new Stream[0]))
				s.update(time);
		}
	}
	
	private void doSync(long time){
		synchronized(streamdata){
			for(Stream s : streamdata.values().toArray(new Stream[0]))
				s.sync(time);
		}
	}
	
	protected void debug(Object v){
        // Builds the message even when debug is off; only the logging depends on the flag.
        String s = v != null ? v.toString() : null;
		if(debug)
			Log.d("SpringStreams", "("+getVersion()+") " + s);
	}
		
	protected void error(Object v, Exception e){
        String s = v != null ? v.toString() : null;
		Log.e("SpringStreams", "("+getVersion()+") "+s, e);
	}
		
	private String findSite(Object v){
		return site;
	}
	
	protected final String escape(String v) {
		return v;
	}
		
	/**
	 * After URL encoding, the separator characters that sf uses are escaped again, and '+' becomes
	 * %20, so values cannot be confused with the structure.
	 */
	private String encode(String object) {
		StringBuffer sb = new StringBuffer();
		String result = null;
		
		try
		{
			String encodedString = URLEncoder.encode(object, "UTF-8");
			for(int i = 0;i < encodedString.length();i++ )
			{
				char ch = encodedString.charAt(i);
				switch(ch)
				{
					case ',' : sb.append("%2C");break;
					case ';' : sb.append("%3B");break;
					case '=' : sb.append("%3D");break;
					case '+' : sb.append("%20");break;
					case '~' : sb.append("%7E");break;
					default : sb.append(ch);break;
				}
			}
			result = sb.toString();
		}
		catch(UnsupportedEncodingException uee)
		{
			uee.printStackTrace();
			result = sb.toString();
		}
		return result;
	}

	private String sf(Object v) {
		StringBuffer buf = new StringBuffer();
		sf(v, buf);
		return buf.toString();
	}

	@SuppressWarnings("rawtypes")
	private void sf(Object v, StringBuffer buf) {
		if(v == null) {
			buf.append("null");
		} else if(v instanceof String) {
			buf.append(encode(v.toString()));
		} else if(v instanceof Number) {
			buf.append(v);
		} else if(v instanceof Boolean) {
			buf.append((Boolean) v);
		} else if(v instanceof Map) {
			Map map = (Map) v;
			Set keys = map.keySet();
			boolean first = true;
			buf.append(',');
			for(Object o : keys) {
				if(first) {
					first = false;
				} else {
					buf.append('+');
				}
				String name = encode(o.toString());
				buf.append(name).append('=');
				sf(map.get(o), buf);
			}
			buf.append(';');
		} else if(v instanceof Iterable) {
			Iterable it = (Iterable) v;
			boolean first = true;
			buf.append(',');
			for(Object o : it) {
				if(first) {
					first = false;
				} else {
					buf.append('+');
				}
				sf(o, buf);
			}
			buf.append(';');
		} else if(v.getClass().isArray()) {
			// Only object arrays are supported. A primitive array throws ClassCastException here.
			Object[] arr = (Object[]) v;
			boolean first = true;
			buf.append(',');
			for(int i = 0; i < arr.length; i++) {
				if(first) {
					first = false;
				} else {
					buf.append('+');
				}
				sf(arr[i], buf);
			}
			buf.append(';');
		} else {
			throw new IllegalArgumentException("class not supported: " + v.getClass());
		}
	}
		
	protected class RequestTask extends AsyncTask<String, Void, Void>{

		@Override
		protected Void doInBackground(String... params) {
			// Exactly one request URL is accepted per execute call.
			if(params.length != 1)
				throw new IllegalArgumentException("one parameter expected");   
			try {
				sendRequestSynchron(params[0]);
			} catch (Exception e) {
				error("asynchron request: "+e.getMessage(), e);
			}     	
			return null;
		}
		
	}
}
