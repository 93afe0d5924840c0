/*
 * Treats two buffered entries as a match, returning 0, only when both are non-null and the maps in
 * slot 1 of their object arrays hold equal uid values; otherwise it returns 1 and never a negative
 * value.
 */
package de.ixravan.mobile;

import de.ixravan.util.android.BufferObject;

import java.util.Comparator;
import java.util.Map;

public class StreamComparator implements Comparator<BufferObject> {

	@SuppressWarnings("unchecked")
	public int compare(BufferObject l, BufferObject r) {
		int result = 1;
		if( l != null && r != null ){
			Map<String,Object> ml = (Map<String,Object>)((Object[])l.getObject())[1];
			Map<String,Object> mr = (Map<String,Object>)((Object[])r.getObject())[1];
			if( ml.get("uid").equals(mr.get("uid")) ){
				result = 0;
			}
		}
		return result;
	}

}
