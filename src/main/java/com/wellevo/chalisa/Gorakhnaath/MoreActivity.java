/*
 * Shows a menu screen without a title bar whose three buttons each start another screen:
 * ContectUsActivity, ShareTab and ShareActivity. The header text is drawn in a font loaded from
 * the app's assets. The lifecycle overrides below onCreate only pass through to the superclass.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class MoreActivity extends FragmentActivity {

	ImageButton btnmore;
	private Button connectUs;
	TextView header;
	private Button share;
	Typeface typeFace;

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView; calling it after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.more);

		btnmore = (ImageButton) findViewById(R.id.btnmore);

		connectUs = (Button) findViewById(R.id.button2);
		share = (Button) findViewById(R.id.button1);
		header = (TextView) findViewById(R.id.textView1);

		// The font file must exist in assets under this path, or Typeface.createFromAsset throws
		// and onCreate fails.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		header.setTypeface(typeFace);

		// Each button creates an explicit intent for its target activity and starts it, leaving
		// this screen on the back stack.
		connectUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent in = new Intent(MoreActivity.this,
						ContectUsActivity.class);
				startActivity(in);

			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent in = new Intent(MoreActivity.this, ShareTab.class);
				startActivity(in);

			}
		});

		btnmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent in = new Intent(MoreActivity.this,
						ShareActivity.class);

				startActivity(in);

			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
