/*
 * Builds the read screen without a title bar, gives its header the mangal font loaded from the
 * app's assets, and opens ShareActivity as a separate screen when the more button is tapped.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Read tab. The chalisa text comes from the layout's scrolling TextView.
 */
public class ViewActivity extends FragmentActivity {

	ImageButton btnmore;
	TextView header;
	Typeface typeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view);

		header = (TextView) findViewById(R.id.textView1);
		// The font is loaded from assets on every onCreate, and only the header view receives it
		// here.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		header.setTypeface(typeFace);

		btnmore = (ImageButton) findViewById(R.id.btnmore);
		btnmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ShareActivity is started over the tab host, not shown as a tab; MenusTest checks
				// that this click starts it.
				Intent in = new Intent(ViewActivity.this, ShareActivity.class);
				startActivity(in);
			}
		});
	}
}
