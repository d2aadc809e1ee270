/*
 * Drives MainActivity through Robolectric and checks four things: the list shows all 78 names in
 * catalogue order, each tap creates and starts a player for the tapped entry's sound, the next tap
 * ends the previous player, and destroying the activity ends the last one.
 */
package com.zentevia.prank.free2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void listsTheCatalogueAndPlaysTheTappedSound() {
		List<MediaPlayer> players = new ArrayList<>();
		// Reports every source as 100 ms long with no preparation delay, so MediaPlayer.create can
		// prepare it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Collects players in creation order, so index 0 belongs to the first tap.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ListView list = controller.get().getListView();
		assertEquals(78, list.getAdapter().getCount());
		assertEquals("anxious", list.getAdapter().getItem(0));
		assertEquals("awesome", list.getAdapter().getItem(2));
		assertEquals("bee", list.getAdapter().getItem(3));

		shadowOf(list).performItemClick(2);
		assertEquals(R.raw.awesome_fart, shadowOf(players.get(0)).getSourceResId());
		assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
		shadowOf(list).performItemClick(3);
		assertEquals(R.raw.bee_fart, shadowOf(players.get(1)).getSourceResId());
		assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
		// Loading the second sound released the first player.
		assertEquals(State.END, shadowOf(players.get(0)).getState());

		controller.destroy();
		assertEquals(State.END, shadowOf(players.get(1)).getState());
	}
}
