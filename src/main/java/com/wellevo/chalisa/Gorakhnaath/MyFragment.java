/*
 * Shows a full-layout background image chosen by a text label. newInstance stores the label in the
 * fragment's arguments, and onCreateView reads it back, inflates the layout and sets the
 * LinearLayout's background to the matching drawable. Keeping the label in the arguments lets the
 * framework re-create the fragment with the same image.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MyFragment extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

	/**
	 * Use this instead of the constructor: onCreateView reads the message from the arguments and
	 * calls equals on it, so a fragment built without this argument fails there.
	 */
	public static final MyFragment newInstance(final String message) {
		final MyFragment f = new MyFragment();
		final Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_MESSAGE, message);
		f.setArguments(bdl);

		return f;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final String message = getArguments().getString(EXTRA_MESSAGE);
		final View v = inflater.inflate(R.layout.myfragment_layou, container,
				false);
		final LinearLayout tv = (LinearLayout) v.findViewById(R.id.tv);
		// Labels "Fragment 1" to "Fragment 9" pick the image with that number. Any other text,
		// such as "Fragment 10" or "fragment 1", falls through to gorakhnath10.
		if (message.equals("Fragment 1")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath1);
		} else if (message.equals("Fragment 2")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath2);

		} else if (message.equals("Fragment 3")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath3);
		} else if (message.equals("Fragment 4")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath4);
		}

		else if (message.equals("Fragment 5")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath5);
		}

		else if (message.equals("Fragment 6")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath6);
		}

		else if (message.equals("Fragment 7")) {

			tv.setBackgroundResource(R.drawable.gorakhnaath7);
		}

		else if (message.equals("Fragment 8")) {

			tv.setBackgroundResource(R.drawable.gorakhnath8);
		}

		else if (message.equals("Fragment 9")) {

			tv.setBackgroundResource(R.drawable.gorakhnath9);
		} else {

			tv.setBackgroundResource(R.drawable.gorakhnath10);
		}

		return v;
	}

}
