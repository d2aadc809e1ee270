/*
 * Weapon holds one weapon's display data and sound resource ids, filled in through the nested
 * Builder. The sound player is attached afterwards with setSoundPlayer. Each play method loads one
 * id into that player, plays it and returns the id, or returns NO_SOUND when none is set.
 * setSoundPlayer must run before any play or release call, and playFightSound also needs
 * setFightSounds.
 */
package com.zentevia.prank.free2015;

import com.zentevia.prank.free2015.util.SoundPlayer;

import java.util.Random;

public class Weapon {
	public static int NO_SOUND = -1;
	public int mIconResId;
	public int mImgResId, mSSound, mRSound;			//没有则为 NO_SOUND
	public int mFSound[];
	public int mBgColor;
	public String mDanrong;
	public String mInfo, mName, mOrigin, mCaliber, mLength, mWeight;
	public int mFireResId; 
	public SoundPlayer mSPlayer;
	private Random mRand = new Random();
    /**
     * Counts back-to-back draws of mLastPlaySound's index; it is reset whenever a different index
     * is drawn or a redraw happens.
     */
    private int mPlaySameSound = 0;
    private int mLastPlaySound;
	private Weapon() {
		
	}
	
	public void setSoundPlayer(SoundPlayer sp) {
		mSPlayer = sp;
	}
	
	public int playSelectedSound() {
		if (mSSound == NO_SOUND)
			return Weapon.NO_SOUND;
		mSPlayer.load(mSSound);
		mSPlayer.play();
	
		return mSSound;
	}
	
	public int playRingSound() {
		if (mRSound == NO_SOUND)
			return Weapon.NO_SOUND;
		mSPlayer.load(mRSound);
		mSPlayer.play();
		return mRSound;
	}
	
	/**
	 * With one sound, index 0 always plays; with more, a random index plays, and a third draw in a
	 * row of the same index is redrawn. Example with three sounds: index 1 plays, 1 is drawn again
	 * (count 1) and plays, then 1 is drawn a third time (count 2), so it loops until 0 or 2 comes
	 * up.
	 */
	public int playFightSound() {
		int sIdx = 0;
		int fLen = mFSound.length;
		if (fLen > 1) {
			sIdx = mRand.nextInt(fLen);
			// Avoid picking the same sound more than twice in a row
			if (sIdx == mLastPlaySound) {
				mPlaySameSound++;
				if (mPlaySameSound >= 2) {
					do {
						sIdx = mRand.nextInt(fLen);
					} while (sIdx == mLastPlaySound);
					
					mPlaySameSound = 0;
				}
			} else {
				mPlaySameSound = 0;
			}
		}

		mSPlayer.load(mFSound[sIdx]);
		mSPlayer.play();
		mLastPlaySound = sIdx;
		return  mFSound[sIdx];
	}
	
	public void release() {
		mSPlayer.release();
	}
	
	public static class Builder {
		Weapon mWp = new Weapon();
		public Builder() {
			
		}
		
		/**
		 * Returns the same instance on every call, so setters used afterwards still change a
		 * Weapon already handed out.
		 */
		public Weapon create() {
			return mWp;
		}
		
		public Builder setWeaponName(String wName) {
			mWp.mName = wName;
			return this;
		}
		
		public Builder setImgRes(int imgResId) {
			mWp.mImgResId = imgResId;
			return this;
		}
		
		public Builder setSelectedSound(int slctSound) {
			mWp.mSSound = slctSound;
			return this;
		}
		
		public Builder setFightSounds(int[] fSounds) {
			mWp.mFSound = fSounds;
			return this;
		}
		
		public Builder setRingSound(int ringSound) {
			mWp.mRSound = ringSound;
			return this;
		}

		public Builder setIconResId(int resId) {
			mWp.mIconResId = resId;
			return this;
		}
		
		public Builder setFireResId(int fireresId) {
			mWp.mFireResId = fireresId;
			return this;
		}
		
		
		public Builder setDanrongId(String danrongId) {
			mWp.mDanrong = danrongId;
			return this;
		}
		
		public Builder setwpInfo(String wInfo) {
			mWp.mInfo = wInfo;
			return this;
		}
		
		public Builder setwpOrigin(String wOrigin) {
			mWp.mOrigin = wOrigin;
			return this;
		}
		
		public Builder setwpCaliber(String wCaliber) {
			mWp.mCaliber = wCaliber;
			return this;
		}
		
		public Builder setwpLength(String wLength) {
			mWp.mLength = wLength;
			return this;
		}
		
		public Builder setwpWeight(String wWeight) {
			mWp.mWeight = wWeight;
			return this;
		}
		
		public Builder setBackgroundColor(int color) {
			mWp.mBgColor = color;
			return this;
		}
		
	}
}
