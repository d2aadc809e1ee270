package com.zentevia.prank.free2015.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource at a time through a MediaPlayer.
 */
public class SoundPlayer {
	private Context mContext;
	private MediaPlayer mPlayer;

	public SoundPlayer(Context context) {
		mContext = context;
	}

	/**
	 * Gives up the sound held before and prepares the raw resource resId.
	 */
	public void load(int resId) {
		release();
		mPlayer = MediaPlayer.create(mContext, resId);
	}

	public void play() {
		// MediaPlayer.create returns null when the resource can't be played
		if (mPlayer != null)
			mPlayer.start();
	}

	public void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
