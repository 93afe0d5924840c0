/*
 * Records how a player moves through one media item as a list of play states, each a from/to
 * position pair with a base-36 time stamp, and sends them with the stream's attributes through the
 * SpringStreams collector. The collector calls update to sample the adapter's position and sync to
 * send when a flag is raised; stop forces a last send and unregisters. A stream closes when its
 * state list reaches maxstates or the adapter throws.
 */
package de.ixravan.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stream {
	
	String streamname = null;
	private SpringStreams collector = null;
	private Map<String, Object> attributes = null;
	private Object[] state = null;
	private List<Object[]> playStates = null;
	private boolean doSync = true;
	private boolean closed = false;
	private long start;
	private StreamAdapter sa;
	private int lastSync;
	private int pause;
	private String id;
	private int[] syncrates;
	private int syncratesIndex = 0;
	private int syncrate;
	private int duration;
	
	public Stream( SpringStreams collector, String streamname, StreamAdapter sa, Map<String, Object> atts){
		this.collector = collector;
		this.sa = sa;
		this.streamname = streamname;
		// The id is a random number up to ten billion written in base 36, sent as uid with every
		// sync.
		id = Long.toString(Math.round( (Math.random()*10000000000d)),36 );
		start = System.currentTimeMillis()/1000;
		state = new Object[3];
		state[0] = new Integer(0) ;
		state[1] = new Integer(0) ;
		state[2] = ""+Long.toString(start,36);
		attributes = new HashMap<String, Object>(atts);
		playStates = new ArrayList<Object[]>();
		playStates.add( state );
		// init state and sync rates
		syncratesIndex = 0;
		syncrate = collector.syncrate;
		syncrates = collector.getSyncRates();
		// A nonempty rate list from the collector overrides the default syncrate with its first
		// entry; later entries are taken one per due sync.
		switchSyncRate();
		Object dur = atts.get("dur");
		if( dur == null ){
			dur = atts.get("duration");
		}
		// A numeric or parseable duration is kept and text that is not an integer throws; without
		// either key, duration stays 0 and is read from the adapter at the first sync.
		if( dur != null ){
			if( dur instanceof Number){
				this.duration = ((Number)dur).intValue();
			} else {
				try {
					this.duration = Integer.parseInt(dur.toString());
				} catch (Exception pe){
					throw new IllegalArgumentException("could not parse duration: "+dur.toString());
				}
			}
		}
	}
	
	
	private void addPlayState( Integer from, Integer to ){
		state = new Object[3];
		state[0] = from;
		state[1] = to;
		int now = (int)(System.currentTimeMillis()/1000);
		state[2] = Integer.toString( now, 36 );
		if( playStates.size() < collector.maxstates ){
			playStates.add( state );
		} else {
			// The state past the limit is still added before the stream closes.
			playStates.add( state );
			collector.debug("warn: reached maxstates "+collector.maxstates+" - close stream");
			closed = true;
		}
	}
	
	private void addState( int now ){
		addPlayState( now, now );
		doSync = true;
		pause = 0;
	}
	
	private void switchSyncRate(){
		if( syncrates != null && syncratesIndex < syncrates.length ){
			syncrate = syncrates[syncratesIndex++];
			collector.debug("switch syncrate to "+syncrate );
		}
	}

	void update( long time ){
		if( !closed ){
			try {
				int now = sa.getPosition();
				int lasttime = ((Integer)state[1]).intValue();
				if( lasttime == now ){ // position unchanged, count pause
					if( pause >= 0 ){
						pause++;
						if( pause == collector.pausesync ){
							doSync = true;
						}
					}
				} else { // position changed
					// Example with lasttime 10: now 11 extends the current state, now 13 or now 8
					// starts a new one, and any move after pausesync unchanged samples also starts
					// one.
					if( pause >= collector.pausesync ){
						// stream resumed after a pause, add state
						addState( now );
					} else if (lasttime < now-1){
						// stream jumped forward, add state
						addState( now );
					} else if ( lasttime > now ){
						// stream seeked back, add state
						addState( now );
					} else {
						// stream synchronous, end state
						state[1] = now;
						int diff = ((Integer)state[1]).intValue()-((Integer)state[0]).intValue();
						// A sync is due once the state spans at least syncrate seconds and the
						// position has moved that far since the last sync.
						if( diff >= syncrate && now - lastSync >= syncrate ){
							doSync = true;
							switchSyncRate();
						}
						pause = 0;
					}
				}
			} catch (Exception e){
				closed = true;
				collector.error("Stream:"+e.getMessage(), e );
			}
		}
	}
	
	public boolean isClosed(){
		return closed;
	}
	
	public void stop(){
		if( !closed ){
			doSync = true;
			sync(0);
			closed = true;
			collector.unregister(this);
		}
	}
	
	void sync( long time ){
		
		if( doSync ){ 
			Map<String,Object> atts = new HashMap<String, Object>(attributes);
			atts.put("uid", id );
			atts.put("pst", playStates );
			atts.put("vt",(System.currentTimeMillis()/1000)-start);
			if( duration == 0 ){
				duration = sa.getDuration();
			}
			atts.put("dur", duration );
			atts.put("sx", sa.getWidth() );
			atts.put("sy", sa.getHeight() );
			collector.send( sa.getMeta(),atts);
			lastSync = ((Integer)state[1]).intValue();
		}
		doSync = false;
		
	}
}
