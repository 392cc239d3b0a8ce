package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Stand-in for the Baidu mobile ads SDK's banner view: a solid banner-sized block reading "Ad".
 * Once attached to a window it reports ready and shown; a click reports a click. No network.
 */
public class AdView extends TextView {
	private final String placeId;
	private AdViewListener listener;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, String placeId) {
		super(context);
		this.placeId = placeId;
		float density = context.getResources().getDisplayMetrics().density;
		setWidth((int) (320 * density));
		setHeight((int) (50 * density));
		setBackgroundColor(Color.rgb(21, 101, 192));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("Ad");
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (listener != null)
					listener.onAdClick(info());
			}
		});
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reported as soon as the view is attached, whereas the SDK reports these only once an ad
		// has loaded.
		if (listener != null) {
			listener.onAdReady(this);
			listener.onAdShow(info());
		}
	}

	private JSONObject info() {
		return new JSONObject(Collections.singletonMap("placeId", placeId));
	}
}
