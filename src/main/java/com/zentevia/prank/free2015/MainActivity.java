/*
 * Keeps one SoundPlayer from onCreate to onDestroy and lends it to each tapped weapon just before
 * asking it to play, so every tap goes through that same player.
 */
package com.zentevia.prank.free2015;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zentevia.prank.free2015.util.SoundPlayer;

/**
 * Lists the catalogue by name and plays the selected sound of the tapped entry.
 */
public class MainActivity extends ListActivity {
	private SoundPlayer mSPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSPlayer = new SoundPlayer(this);
		String[] names = new String[WeaponData.weapons.length];
		for (int i = 0; i < names.length; i++)
			names[i] = WeaponData.weapons[i].mName;
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Names were copied in array order, so a list position is also an index into
		// WeaponData.weapons.
		Weapon wp = WeaponData.weapons[position];
		wp.setSoundPlayer(mSPlayer);
		wp.playSelectedSound();
	}

	@Override
	protected void onDestroy() {
		// Frees whatever the last tap loaded.
		mSPlayer.release();
		super.onDestroy();
	}
}
