/*
 * Manages one banner ad view for an activity. initBanner builds the AdView, using the context's
 * bannerID when one is set, and attaches a listener. showBannerABS and showBannerRelation then
 * place the ad in a full-screen absolute or relative overlay added to the activity's content, and
 * hideBanner detaches the ad and both overlays. Each overlay is created lazily and kept for reuse.
 * Each show calls hideBanner first, so the ad and its overlay are never attached twice. The inner
 * listener turns ad callbacks into named status events sent through the shared context.
 */
package so.cuo.platform.baidussp.fun;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import so.cuo.platform.baidussp.BaiduContext;

public class BDBannerAction{
	
	/**
	 * Replaced on every initBanner call, and must already be set before either show method runs.
	 */
	public AdView adView;
	/**
	 * Created on the first absolute show and reused afterwards.
	 */
	public AbsoluteLayout absoluteLayout;
	public RelativeLayout relativeLayout;
	private BaiduContext context;

	public BDBannerAction(BaiduContext context) {
		this.context = context;
	}
	
	public void initBanner()
	{
		// An existing view is detached and its listener cleared first, so the replaced view stops
		// dispatching events.
		if(adView != null)
		{
			hideBanner();
			adView.setListener(null);
		}
		if(context.bannerID == null)
		{
			adView = new AdView(context.getActivity());
		}
		else
		{
			adView = new AdView(context.getActivity(),context.bannerID);
		}
		adView.setListener(new BannerAdListener(context));
	}
	
	/**
	 * Removes the ad from both overlays, because either show method may have placed it last. Then
	 * removes each overlay from its parent. Does nothing while no ad view exists.
	 */
	public void hideBanner()
	{
		if(adView != null)
		{
			if (adView.getParent() != null) {
				if (relativeLayout != null)
					relativeLayout.removeView(adView);
				if (absoluteLayout != null)
					absoluteLayout.removeView(adView);
			}
			// getParent returns a ViewParent, so the cast to ViewGroup is guarded before calling
			// removeView.
			if (relativeLayout != null && relativeLayout.getParent() != null && relativeLayout.getParent() instanceof ViewGroup) {
				((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
			}
			if (absoluteLayout != null && absoluteLayout.getParent() != null && absoluteLayout.getParent() instanceof ViewGroup) {
				((ViewGroup) absoluteLayout.getParent()).removeView(absoluteLayout);
			}
		}
	}
	
	public void showBannerABS(int x,int y)
	{
		if (absoluteLayout == null) {
			absoluteLayout = new AbsoluteLayout(context.getActivity());
		}

		// x and y are pixel offsets from the overlay's top-left corner.
		AbsoluteLayout.LayoutParams bannerPosition = new AbsoluteLayout.LayoutParams(
		      ViewGroup.LayoutParams.WRAP_CONTENT, 
		      ViewGroup.LayoutParams.WRAP_CONTENT, 
		      x, y);
		// A view that still has a parent cannot be added again, so the ad and overlay are detached
		// first.
		hideBanner();
		absoluteLayout.addView(adView,bannerPosition);

		// The overlay fills the content area, so the offsets are measured from the content's
		// top-left corner.
		context.getActivity().addContentView(absoluteLayout,new RelativeLayout.LayoutParams(
	    		ViewGroup.LayoutParams.FILL_PARENT,
	    		ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	/**
	 * 以相对位置显示
	 * @param position
	 * 			1-上左
	 * 			2-上中
	 * 			3-上右
	 * 			4-中左
	 * 			5-中中
	 * 			6-中右
	 * 			7-下左
	 * 			8-下中
	 * 			9-下右
	 */
	public void showBannerRelation(int position)
	{
		if (relativeLayout == null) {
			relativeLayout = new RelativeLayout(
					context.getActivity());
		}
		hideBanner();
		relativeLayout.addView(adView,getRelationParams(position));
		context.getActivity().addContentView(relativeLayout,new RelativeLayout.LayoutParams(
	    		ViewGroup.LayoutParams.FILL_PARENT,
	    		ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	/**
	 * Builds wrap-content params from the position code. For example, 8 sets CENTER_HORIZONTAL
	 * plus ALIGN_PARENT_BOTTOM, giving bottom-center. Values outside 1 to 9 fall to default, which
	 * matches 2 (top-center).
	 */
	private RelativeLayout.LayoutParams getRelationParams(int position)
	{
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		switch(position)
		
		{
		case 1:
			// Single-argument addRule sets the rule to TRUE, the same effect as the two-argument
			// form in the other cases.
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		case 3:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			
			break;
		case 4:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 5:
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 6:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 7:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		case 8:
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		case 9:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		default:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		
		}
		return rlp;
	}
	
	public class BannerAdListener implements AdViewListener {
		
		private BaiduContext context;
		
		public BannerAdListener(BaiduContext context) {
			this.context = context;
		}
		
		@Override
		public void onAdFailed(String error_code) {
			// The failure code is passed through unchanged as the event level.
			context.dispatchStatusEventAsync("onBannerFailedReceive", error_code);
		}

		@Override
		public void onAdClick(JSONObject info) {
			// A click is reported as leaving the application, with the callback's JSON as text.
			context.dispatchStatusEventAsync("onBannerLeaveApplication",info.toString());
		}

		@Override
		public void onAdShow(JSONObject info) {
			context.dispatchStatusEventAsync("onBannerPresent", "AD_BAIDU_LEVEL");
		}

		@Override
		public void onAdReady(final AdView adView) {
			// Waits 300 ms on a new Timer thread before reading the size, since a view not yet
			// laid out reports 0 for both dimensions. The level is formatted as width_height, e.g.
			// "320_50".
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {		
				public void run() {
					String adsize = adView.getWidth() + "_" + adView.getHeight();
					context.dispatchStatusEventAsync("onBannerReceive", adsize);
				}
				},300
			);
		}
		
		@Override
		public void onAdSwitch() {
			// Uses the same fixed level string as onAdShow.
			context.dispatchStatusEventAsync("onAdSwitch", "AD_BAIDU_LEVEL");
		}
	}
}
