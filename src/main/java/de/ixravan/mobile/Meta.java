/*
 * Holds a player's name and version plus screen width and height, which callers read through the
 * StreamAdapter.Meta getters; the fields are filled by the full constructor, a positional list or
 * the setters, and otherwise start as null or zero.
 */
package de.ixravan.mobile;

import java.io.Serializable;
import java.util.List;

public class Meta implements StreamAdapter.Meta, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	String playerName = null;
	String playerVersion = null;
	int screenWidth;
	int screenHeight;
	
	public Meta() {
	}
	
	public Meta(String _playerName, String _playerVersion, int _screenWidth, int _screenHeight) {
		playerName = _playerName;
		playerVersion = _playerVersion;
		screenWidth = _screenWidth;
		screenHeight = _screenHeight;
	}

	/**
	 * Takes the fields by position (0 name, 1 version, 2 width, 3 height); fewer than four
	 * elements throws IndexOutOfBoundsException, a wrong element type throws ClassCastException,
	 * and a null width or height throws NullPointerException on unboxing.
	 */
	@SuppressWarnings("unchecked")
	public Meta(List metalist) {
		playerName = (String)metalist.get(0);
		playerVersion = (String)metalist.get(1);
		screenWidth = (Integer)metalist.get(2);
		screenHeight = (Integer)metalist.get(3);
	}
	
	public void setPlayerName(String _playerName){
		playerName = _playerName;
	}
	
	@Override
	public String getPlayerName(){
		return playerName;
	}
	
	public void setPlayerVersion(String _playVersion){
		playerVersion = _playVersion;
	}
	
	@Override
	public String getPlayerVersion(){
		return playerVersion;
	}
	
	public void setScreenWidth(int _screenWidth){
		screenWidth = _screenWidth;
	}
	
	@Override
	public int getScreenWidth(){
		return screenWidth;
	}
	
	public void setScreenHeight(int _screenHeight){
		screenHeight = _screenHeight;
	}
	
	@Override
	public int getScreenHeight(){
		return screenHeight;
	}
}
