/*
 * Tests Weapon's sound methods against a real SoundPlayer under Robolectric and records every
 * MediaPlayer that gets created. Each play is expected to return the resource id it played, start
 * a new player for it and end the one before. NO_SOUND is expected to come back unchanged and
 * create no player, and fight sounds are checked for variety and for runs.
 */
package com.zentevia.prank.free2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.zentevia.prank.free2015.util.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeaponTest {
	private final List<MediaPlayer> mPlayers = new ArrayList<>();
	private SoundPlayer mSPlayer;

	@Before
	public void setUp() {
		// Gives every source a 100 ms length and no preparation delay so the players can be
		// prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(player));
		mSPlayer = new SoundPlayer(RuntimeEnvironment.getApplication());
	}

	/**
	 * Looks only at the newest player, the one the last play call created.
	 */
	private void assertPlaying(int resId) {
		ShadowMediaPlayer shadow = shadowOf(mPlayers.get(mPlayers.size() - 1));
		assertEquals(resId, shadow.getSourceResId());
		assertEquals(State.STARTED, shadow.getState());
	}

	private Weapon withPlayer(Weapon wp) {
		wp.setSoundPlayer(mSPlayer);
		return wp;
	}

	@Test
	public void selectedSoundPlaysInPlaceOfTheLastOne() {
		assertEquals(R.raw.anxious_fart, withPlayer(WeaponData.weapons[0]).playSelectedSound());
		assertPlaying(R.raw.anxious_fart);
		assertEquals(R.raw.anton_fart, withPlayer(WeaponData.weapons[1]).playSelectedSound());
		assertPlaying(R.raw.anton_fart);
		assertEquals(State.END, shadowOf(mPlayers.get(0)).getState());

		Weapon silent = withPlayer(new Weapon.Builder().setSelectedSound(Weapon.NO_SOUND).create());
		assertEquals(Weapon.NO_SOUND, silent.playSelectedSound());
		// The silent weapon created no player, so the count stays at the two from above.
		assertEquals(2, mPlayers.size());
	}

	@Test
	public void ringSoundPlaysUnlessNoSound() {
		assertEquals(R.raw.bee1, withPlayer(new Weapon.Builder().setRingSound(R.raw.bee1).create()).playRingSound());
		assertPlaying(R.raw.bee1);

		Weapon silent = withPlayer(new Weapon.Builder().setRingSound(Weapon.NO_SOUND).create());
		assertEquals(Weapon.NO_SOUND, silent.playRingSound());
		assertEquals(1, mPlayers.size());
	}

	@Test
	public void fightSoundsVaryAndNeverPlayThreeTimesRunning() {
		Weapon wp = withPlayer(new Weapon.Builder().setFightSounds(new int[] { R.raw.bee1, R.raw.bee2 }).create());
		int run = 0, last = 0, bee1 = 0, bee2 = 0;
		for (int i = 0; i < 300; i++) {
			int played = wp.playFightSound();
			assertPlaying(played);
			// last starts at 0, which no resource id equals, so the first play has run 1; bee1
			// then bee1 gives run 2, and a third bee1 would reach 3 and fail.
			run = played == last ? run + 1 : 1;
			last = played;
			assertTrue("three times running", run < 3);
			if (played == R.raw.bee1)
				bee1++;
			else if (played == R.raw.bee2)
				bee2++;
		}
		// Both sounds came up, and every one of the 300 plays was one of the two.
		assertTrue(bee1 > 0 && bee2 > 0 && bee1 + bee2 == 300);

		Weapon single = withPlayer(new Weapon.Builder().setFightSounds(new int[] { R.raw.bee1 }).create());
		// With a single sound the one id repeats, three times running included.
		for (int i = 0; i < 3; i++)
			assertEquals(R.raw.bee1, single.playFightSound());
		assertPlaying(R.raw.bee1);
	}

	@Test
	public void releaseFreesTheWeaponsPlayer() {
		Weapon wp = withPlayer(WeaponData.weapons[2]);
		wp.playSelectedSound();
		wp.release();
		assertEquals(State.END, shadowOf(mPlayers.get(0)).getState());
	}
}
