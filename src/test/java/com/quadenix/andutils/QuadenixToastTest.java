/*
 * Checks that showToastShort and showToastLong show the given text with Toast.LENGTH_SHORT and
 * Toast.LENGTH_LONG respectively, read back through Robolectric's toast shadow.
 */
package com.quadenix.andutils;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuadenixToastTest {
	@Test
	public void showsShortAndLongToasts() {
		QuadenixUnityPlayerActivity activity = Robolectric.buildActivity(QuadenixUnityPlayerActivity.class).setup().get();

		// The toast shadow reports only the most recent toast, so each call is checked before the
		// next one.
		activity.getToast().showToastShort("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

		activity.getToast().showToastLong("Level up");
		assertEquals("Level up", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
