/*
 * Checks under Robolectric that the catalogue has 78 entries whose image and icon ids are
 * drawables and whose selected-sound id is a raw resource, all from this app's package, then
 * spot-checks the first entry's resource names.
 */
package com.zentevia.prank.free2015;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	private final Resources mRes = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void everyEntryNamesTheAppsOwnResources() {
		assertEquals(78, WeaponData.weapons.length);
		for (Weapon wp : WeaponData.weapons) {
			assertOwn("drawable", wp.mImgResId);
			assertOwn("drawable", wp.mIconResId);
			assertOwn("raw", wp.mSSound);
		}
		assertEquals("push", mRes.getResourceEntryName(WeaponData.weapons[0].mImgResId));
		assertEquals("anxious_fart", mRes.getResourceEntryName(WeaponData.weapons[0].mSSound));
	}

	/**
	 * Rejects ids from other packages, such as the platform's own, as well as ids of the wrong
	 * type.
	 */
	private void assertOwn(String type, int resId) {
		assertEquals("com.zentevia.prank.free2015", mRes.getResourcePackageName(resId));
		assertEquals(type, mRes.getResourceTypeName(resId));
	}
}
