package com.bh.sdk.Interface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.game.GameHost;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

/** The SDK's screens as a player sees them: the dialog on top, its texts and buttons. */
class Screens {
	static Dialog top() {
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for a shown dialog with this text. */
	static Dialog showing(String text) throws InterruptedException {
		GameHost.until(() -> top() != null && top().isShowing() && find(top().getWindow().getDecorView(), text) != null);
		return top();
	}

	static View find(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Taps the button with this text on the dialog on top. */
	static void tap(String text) throws InterruptedException {
		ArrayList<View> found = new ArrayList<View>();
		showing(text).getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.stream().filter(v -> ((TextView) v).getText().toString().equals(text)).findFirst().get().performClick();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

}
